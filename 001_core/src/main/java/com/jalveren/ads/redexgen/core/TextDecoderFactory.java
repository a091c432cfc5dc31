/*
 * Maps a format's MIME type to one of ten decoder classes in createDecoder, and supportsFormat
 * accepts the same eleven strings. Each string is a slice of the shared stringBytes array, filled
 * once by the static initializer, and decodeString rebuilds it on every call. Decoders that need
 * them receive the format's accessibility channel, initialization data or MIME type.
 */
package com.jalveren.ads.redexgen.core;

import com.jalveren.ads.internal.exoplayer2.Format;

import java.util.Arrays;

/**
 * Chooses a subtitle decoder from the string in format.sampleMimeType and throws for any string it does not
 * list.
 */
public final class TextDecoderFactory implements DecoderFactory {
    /**
     * Filled by initStringBytes during class initialization; every string the factory compares or
     * throws is read from it through decodeString.
     */
    public static byte[] stringBytes;

    static {
        // Runs once when the class initializes, so the table is filled before createDecoder or
        // supportsFormat can read it.
        initStringBytes();
    }

    @Override
    public final SubtitleDecoder createDecoder(Format format) {
        // Stays -1 when no case matches, which falls through to the default branch and throws.
        byte decoderIndex = -1;
        String mimeType = format.sampleMimeType;
        // The hash only narrows the choice and equals confirms it, so a hash collision cannot pick
        // the wrong decoder. A null sampleMimeType throws NullPointerException here.
        switch (mimeType.hashCode()) {
            // Each case label must equal the hashCode of the string its equals call decodes; if
            // the two drift apart, that type is rejected here while supportsFormat still accepts
            // it.
            case -1351681404:
                if (mimeType.equals(decodeString(149, 19, 102))) {
                    decoderIndex = 9;
                }
                break;
            case -1248334819:
                if (mimeType.equals(decodeString(76, 15, 90))) {
                    decoderIndex = 10;
                }
                break;
            case -1026075066:
                if (mimeType.equals(decodeString(0, 21, 85))) {
                    decoderIndex = 2;
                }
                break;
            case -1004728940:
                if (mimeType.equals(decodeString(141, 8, 97))) {
                    decoderIndex = 0;
                }
                break;
            case 691401887:
                if (mimeType.equals(decodeString(207, 28, 12))) {
                    decoderIndex = 5;
                }
                break;
            case 822864842:
                if (mimeType.equals(decodeString(46, 10, 18))) {
                    decoderIndex = 1;
                }
                break;
            case 930165504:
                if (mimeType.equals(decodeString(21, 25, 81))) {
                    decoderIndex = 7;
                }
                break;
            case 1566015601:
                if (mimeType.equals(decodeString(235, 19, 79))) {
                    decoderIndex = 6;
                }
                break;
            case 1566016562:
                if (mimeType.equals(decodeString(168, 19, 65))) {
                    decoderIndex = 8;
                }
                break;
            case 1668750253:
                if (mimeType.equals(decodeString(56, 20, 8))) {
                    decoderIndex = 4;
                }
                break;
            case 1693976202:
                if (mimeType.equals(decodeString(187, 20, 23))) {
                    decoderIndex = 3;
                }
                break;
            default:
                break;
        }
        String failMessage;
        switch (decoderIndex) {
            case 0: {
                return new PlainTextDecoder();
            }
            // Indices 6 and 7 both build LineCaptionDecoder, which receives the MIME type itself
            // along with the accessibility channel.
            case 6:
            case 7: {
                return new LineCaptionDecoder(format.sampleMimeType, format.accessibilityChannel);
            }
            case 8:
                return new ServiceCaptionDecoder(format.accessibilityChannel);
            // Indices 1, 5 and 9 pass the format's initialization data to their decoders.
            case 1:
                return new HeaderTextDecoder(format.initializationData);
            case 2:
                return new BoxTextDecoder();
            case 3:
                return new DocumentTextDecoder();
            case 4:
                return new SequenceTextDecoder();
            case 5:
                return new SampleTextDecoder(format.initializationData);
            case 10:
                return new PacketImageDecoder();
            case 9:
                return new SegmentImageDecoder(format.initializationData);
            default: {
                // The failure message is also a table slice; it is thrown only after the switch,
                // so every matched index returns first.
                failMessage = decodeString(91, 50, 54);
                break;
            }
        }
        throw new IllegalArgumentException(failMessage);
    }

    /**
     * Must list the same eleven table slices as createDecoder, or a type would be accepted here
     * but rejected there. A null sampleMimeType returns false instead of throwing.
     */
    @Override
    public final boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        // The checks run in a different order from the switch, but the set is the same; calling
        // equals on the decoded constant keeps a null mimeType from throwing.
        return decodeString(141, 8, 97).equals(mimeType) || decodeString(46, 10, 18).equals(mimeType) || decodeString(187, 20, 23).equals(mimeType) || decodeString(0, 21, 85).equals(mimeType) || decodeString(56, 20, 8).equals(mimeType) || decodeString(207, 28, 12).equals(mimeType) || decodeString(235, 19, 79).equals(mimeType) || decodeString(21, 25, 81).equals(mimeType) || decodeString(168, 19, 65).equals(mimeType) || decodeString(149, 19, 102).equals(mimeType) || decodeString(76, 15, 90).equals(mimeType);
    }

    // Decodes a string stored in the byte table.
    public static String decodeString(int offset, int length, int key) {
        // copyOfRange throws when offset is past the array end and pads with zero bytes when
        // offset + length runs past it.
        byte[] bytes = Arrays.copyOfRange(stringBytes, offset, offset + length);
        for (int i = 0; i < bytes.length; i++) {
            // Subtracts key + 39 from each byte; the narrowing cast wraps the result into the byte
            // range −128 to 127.
            bytes[i] = (byte) (bytes[i] - key - 39);
        }
        // new String(byte[]) uses the platform default charset.
        return new String(bytes);
    }

    public static void initStringBytes() {
        // The slices the factory reads are contiguous and do not overlap, running from offset 0 to
        // 254, each with its own key; any edit to this array must keep every offset, length and
        // key pair in the calls above in step.
        stringBytes = new byte[]{-35, -20, -20, -24, -27, -33, -35, -16, -27, -21, -22, -85, -12, -87, -23, -20, -80, -87, -14,
                -16, -16, -39, -24, -24, -28, -31, -37, -39, -20, -31, -25, -26, -89, -16, -91, -27, -24, -84, -91, -37,
                -35, -39, -91, -82, -88, -80, -83, -98, -79, -83, 104, -79, 102, -84, -84, -102, -112, -97, -97, -101,
                -104, -110, -112, -93, -104, -98, -99, 94, -89, 92, -94, -92, -111, -95, -104, -97, -30, -15, -15, -19,
                -22, -28, -30, -11, -22, -16, -17, -80, -15, -24, -12, -98, -47, -47, -62, -54, -51, -47, -62, -63, 125,
                -47, -52, 125, -64, -49, -62, -66, -47, -62, 125, -63, -62, -64, -52, -63, -62, -49, 125, -61, -52, -49,
                125, -46, -53, -48, -46, -51, -51, -52, -49, -47, -62, -63, 125, -61, -52, -49, -54, -66, -47, -4, -19,
                0, -4, -73, -2, -4, -4, -18, -3, -3, -7, -10, -16, -18, 1, -10, -4, -5, -68, -15, 3, -17, 0, 2, -17, 0,
                -55, -40, -40, -44, -47, -53, -55, -36, -47, -41, -42, -105, -53, -51, -55, -107, -97, -104, -96, -97,
                -82, -82, -86, -89, -95, -97, -78, -89, -83, -84, 109, -78, -78, -85, -86, 105, -74, -85, -86, -108,
                -93, -93, -97, -100, -106, -108, -89, -100, -94, -95, 98, -85, 96, -92, -88, -100, -106, -98, -89, -100,
                -96, -104, 96, -89, -85, 102, -102, -41, -26, -26, -30, -33, -39, -41, -22, -33, -27, -28, -91, -39,
                -37, -41, -93, -84, -90, -82};
    }
}
