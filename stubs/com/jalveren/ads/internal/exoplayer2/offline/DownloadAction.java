// Stand-in for the media library's offline DownloadAction: the download or removal of one uri,
// which the SDK's action file writes and reads back through the Deserializer of its type.
package com.jalveren.ads.internal.exoplayer2.offline;

import android.net.Uri;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DownloadAction {
    public final String type;
    public final int version;
    public final Uri uri;
    public final boolean isRemoveAction;

    public DownloadAction(String type, int version, Uri uri, boolean isRemoveAction) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
    }

    public void writeToStream(DataOutputStream output) throws IOException {
        output.writeUTF(this.uri.toString());
        output.writeBoolean(this.isRemoveAction);
    }

    // Reads the actions of one type, as writeToStream wrote them.
    public static class Deserializer {
        public final String type;
        public final int version;

        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }

        public DownloadAction readFromStream(int version, DataInputStream input) throws IOException {
            Uri uri = Uri.parse(input.readUTF());
            return new DownloadAction(this.type, version, uri, input.readBoolean());
        }
    }
}
