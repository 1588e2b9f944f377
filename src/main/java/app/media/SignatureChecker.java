package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import in.nic.bhopal.koushalam2.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * SignatureChecker is the function which will match declared app-signature with original app signature.
 */
public class SignatureChecker {
    /**
     * Converts bytes to an upper-case hex string.
     * @param sig bytes to convert
     * @return the bytes as hex text
     */
    public static String toHex(byte[] sig) {
        // Each byte becomes two hex digits, high nibble first, so the output is always twice the
        // input length.
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[sig.length * 2];
        for ( int j = 0; j < sig.length; j++ ) {
            // Masking with 0xFF turns negative bytes into 0..255. For example, byte -1 gives 0xFF,
            // written "FF", and byte 10 gives "0A".
            int v = sig[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Returns the SHA-1 of the bytes as 40 upper-case hex characters (20 bytes). A missing
     * algorithm is rethrown unchecked.
     */
    public static String sha1Hex(byte[] sig) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        messageDigest.update(sig);
        return toHex(messageDigest.digest());
    }

    public String decodeBase64(String encode){

        byte[] data = new byte[0];
        // java.util.Base64 exists only from API 26. Below that, data stays empty and the method
        // returns "", which never equals a 40-character hash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            data = Base64.getDecoder().decode(encode);
        }
        // Decodes the bytes with the platform default charset.
        String text = new String(data);
        return text;
    }

/**
 * Compares the SHA-1 of the app's first signature with the Base64-encoded value in R.string.sha.
 */
public boolean verifySignature(Context mContext) {
    PackageInfo packageInfo;
    try {
        packageInfo = mContext.getPackageManager().
                getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is compared. An empty array falls through to return false.
        if (signatures.length > 0) {
            String sha1 = sha1Hex(packageInfo.signatures[0].toByteArray());
            Log.d("sha1", "sha1: " + sha1);

            Log.d(sha1, "sha1: " + sha1);

            String custom = app.media.SignatureChecker.this.decodeBase64(mContext.getResources().getString(R.string.sha));

            Log.d(sha1, "sha1: " + sha1+"    "+custom);

            // The comparison is case-sensitive, so the stored value must decode to upper-case hex
            // as produced by toHex.
            return custom.equals(sha1);
        }
    } catch (PackageManager.NameNotFoundException e) {
        // The checked NameNotFoundException reaches the caller without being wrapped.
        throw sneakyThrow(e);
    }
    return false;
}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown. The return type
        // lets callers write "throw sneakyThrow(e)" so the branch ends for the compiler.
        throw (T) thrown;
    }
}
