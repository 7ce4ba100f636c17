/*
 * Encrypts a byte array with an RSA public key given as Base64 X.509 text. It splits the data into
 * chunks small enough for PKCS#1 v1.5 padding and joins the encrypted chunks into one Base64
 * string. loadPublicKey turns the key text into a PublicKey, and encryptBlocks drives the cipher
 * and returns null on any exception.
 */
package app.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    /**
     * 245 bytes is the largest PKCS#1 v1.5 input for a 256-byte (2048-bit) modulus, since the
     * padding takes 11 bytes.
     */
    public static int blockSize = 245;
    /**
     * Used as the expected output bytes per block, only to size the buffer.
     */
    public static int keyBits = 256;
    public static String transformation = "RSA/ECB/PKCS1Padding";

    public static PublicKey loadPublicKey(String key) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Encrypts the data block by block and returns the Base64 of all blocks, or null on failure. */
    public static String encryptBlocks(String publicKey, byte[] data) {
        int size = blockSize;
        // Example: 500 bytes gives 2 full blocks plus a 10-byte rest, so 3 blocks and a 768-byte
        // buffer. Null data throws here, outside the try.
        int blockCount = data.length / size;
        if (data.length % size != 0) {
            blockCount++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(blockCount * keyBits);
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey));
            int offset = 0;
            while (offset < data.length) {
                int length = data.length - offset;
                int limit = blockSize;
                if (length > limit) {
                    length = limit;
                }
                // Each doFinal encrypts one chunk on its own, so the output is the concatenation
                // of independent ciphertexts.
                out.write(cipher.doFinal(data, offset, length));
                offset += blockSize;
            }
            // With empty data the loop never runs and no block is written.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
