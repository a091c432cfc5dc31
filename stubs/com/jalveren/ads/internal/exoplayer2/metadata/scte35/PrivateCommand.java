// Stand-in: the player library's SCTE-35 private_command, repackaged under this name (that copy is
// not served by any registry). Keeps the 32-bit identifier and the opaque bytes after it.
package com.jalveren.ads.internal.exoplayer2.metadata.scte35;

import com.jalveren.ads.redexgen.core.ByteArrayReader;

public final class PrivateCommand extends SpliceCommand {
    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        this.identifier = identifier;
        this.commandBytes = commandBytes;
    }

    public static PrivateCommand parseFromSection(ByteArrayReader sectionData, int commandLength, long ptsAdjustment) {
        final long identifier = sectionData.readUnsignedInt();
        final byte[] commandBytes = new byte[commandLength - 4];
        sectionData.readBytes(commandBytes);
        return new PrivateCommand(identifier, commandBytes, ptsAdjustment);
    }
}
