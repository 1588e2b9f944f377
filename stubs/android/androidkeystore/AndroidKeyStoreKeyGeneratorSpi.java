// Part of the stand-in for the device's Android keystore (see AndroidKeyStoreProvider): KeyGenerator "AES"
// of provider "AndroidKeyStore". init takes a KeyGenParameterSpec; generateKey makes an AES key of its size
// (128 bits if it names none) and keeps it in the keystore under the spec's alias.
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreKeyGeneratorSpi extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    private SecureRandom random;

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Unsupported params class: " + params
                    + ". Supported: " + KeyGenParameterSpec.class.getName());
        }
        KeyGenParameterSpec keySpec = (KeyGenParameterSpec) params;
        int keySize = keySpec.getKeySize();
        if (keySize != -1 && keySize != 128 && keySize != 192 && keySize != 256) {
            throw new InvalidAlgorithmParameterException("Unsupported key size: " + keySize);
        }
        this.spec = keySpec;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        throw new UnsupportedOperationException("Cannot initialize without a KeyGenParameterSpec parameter");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        int keySize = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
        byte[] material = new byte[keySize / 8];
        random.nextBytes(material);
        // The key material stays readable through getEncoded here, unlike a device's keystore,
        // whose AES keys keep their material inside and give null from getEncoded.
        SecretKey key = new SecretKeySpec(material, "AES");
        AndroidKeyStoreSpi.put(spec.getKeystoreAlias(), key);
        return key;
    }
}
