// Stand-in for the device's Android keystore provider ("AndroidKeyStore", android.security.keystore2 on a
// device), which Robolectric does not have: security-crypto's MasterKey and Tink's AndroidKeystoreKmsClient
// (under EncryptedSharedPreferences) need KeyStore "AndroidKeyStore" and KeyGenerator "AES" from provider
// "AndroidKeyStore". Keys are AES keys generated from a KeyGenParameterSpec and kept in this process by
// alias, as the device keeps them outside the app. Tests register it as the device has it: install().
package androidkeystore;

import java.security.Provider;
import java.security.Security;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Android keystore stand-in: AES keys by alias, kept in this process");
        // Only KeyStore and KeyGenerator AES are served, unlike a device's AndroidKeyStore
        // provider, which also serves HMAC key generators and KeyPairGenerator.
        putService(new Service(this, "KeyStore", NAME, AndroidKeyStoreSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AndroidKeyStoreSpi();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AndroidKeyStoreKeyGeneratorSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AndroidKeyStoreKeyGeneratorSpi();
            }
        });
    }

    /** Registers the provider (once) with java.security.Security, where a device has it. */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }
}
