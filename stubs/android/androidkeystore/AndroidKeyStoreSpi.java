// Part of the stand-in for the device's Android keystore (see AndroidKeyStoreProvider): the KeyStore
// "AndroidKeyStore", a store of secret keys by alias that load(null) opens and that needs no password.
package androidkeystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public final class AndroidKeyStoreSpi extends KeyStoreSpi {
    /** The keys of this process (the device's keystore outlives any one KeyStore object). */
    private static final Map<String, Entry> KEYS = new LinkedHashMap<>();

    private static final class Entry {
        final SecretKey key;
        final Date created;

        Entry(SecretKey key, Date created) {
            this.key = key;
            this.created = created;
        }
    }

    static void put(String alias, SecretKey key) {
        synchronized (KEYS) {
            KEYS.put(alias, new Entry(key, new Date()));
        }
    }

    private static Entry get(String alias) {
        synchronized (KEYS) {
            return KEYS.get(alias);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        Entry entry = get(alias);
        return entry == null ? null : entry.key;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Entry entry = get(alias);
        return entry == null ? null : new Date(entry.created.getTime());
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
            throws KeyStoreException {
        // Private keys are refused here, unlike a device's keystore, which also takes a private
        // key with its certificate chain.
        if (!(key instanceof SecretKey)) {
            throw new KeyStoreException("Only secret keys are kept: " + key);
        }
        put(alias, (SecretKey) key);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Keys in encoded form are not supported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        // Certificate entries are refused here, unlike a device's keystore, which also keeps
        // trusted certificates by alias.
        throw new KeyStoreException("Certificates are not kept");
    }

    @Override
    public void engineDeleteEntry(String alias) {
        synchronized (KEYS) {
            KEYS.remove(alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        synchronized (KEYS) {
            return Collections.enumeration(new java.util.ArrayList<>(KEYS.keySet()));
        }
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return get(alias) != null;
    }

    @Override
    public int engineSize() {
        synchronized (KEYS) {
            return KEYS.size();
        }
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return get(alias) != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
        throw new UnsupportedOperationException("The Android keystore cannot be written to a stream");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
        if (stream != null) {
            throw new IllegalArgumentException("The Android keystore is loaded with load(null)");
        }
    }
}
