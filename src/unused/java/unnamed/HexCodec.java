/*
 * Base16 codec. Encoding looks up two precomputed characters per byte. Decoding joins each pair of
 * characters into one byte through the alphabet.
 */
package unnamed;

import java.io.IOException;

public final class HexCodec extends BaseCodec {

    // First 256 entries hold the high-nibble digit of each byte, the next 256 the low-nibble digit.
    public final char[] encodeTable;

    public HexCodec(CodecAlphabet alphabet) {
        super(alphabet, (Character) null);
        encodeTable = new char[512];
        char[] alphabetChars = alphabet.chars;
        // The alphabet must hold exactly 16 characters, one for each nibble value.
        Checks.checkArgument(alphabetChars.length == 16);
        for (int i = 0; i < 256; i++) {
            encodeTable[i] = alphabetChars[i >>> 4];
            // Example: byte 0xA7 (167) stores alphabet[10] at index 167 and alphabet[7] at index
            // 423.
            encodeTable[i | 0x100] = alphabetChars[i & 0x0F];
        }
    }

    @Override
    public final int decode(byte[] buffer, CharSequence chars) throws DecodingFailure {
        // Odd lengths are rejected because each byte takes two characters. The buffer needs room
        // for length/2 bytes, and the return value is the number written.
        if (chars.length() % 2 == 1) {
            throw new DecodingFailure("Invalid input length " + chars.length());
        }
        int i = 0;
        for (int j = 0; j < chars.length(); j += 2) {
            buffer[i++] =
                    (byte)
                            ((alphabet.decode(chars.charAt(j)) << 4)
                                    | alphabet.decode(chars.charAt(j + 1)));
        }
        return i;
    }

    @Override
    public final void encode(StringBuilder target, byte[] bytes, int len) throws IOException {
        Checks.checkPositionIndexes(0, len, bytes.length);
        for (int i = 0; i < len; i++) {
            // Masking to 0..255 keeps negative bytes from indexing below the table.
            int b = bytes[i] & 0xFF;
            target.append(encodeTable[b]);
            target.append(encodeTable[b | 0x100]);
        }
    }

    @Override
    public final BaseCodec newCodec(CodecAlphabet alphabet, Character paddingChar) {
        // The padding argument is not used; only the alphabet carries over.
        return new HexCodec(alphabet);
    }
}
