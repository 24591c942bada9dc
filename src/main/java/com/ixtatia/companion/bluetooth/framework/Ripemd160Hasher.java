package com.ixtatia.companion.bluetooth.framework;

import com.ixtatia.companion.bluetooth.R;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.util.encoders.Hex;

/**
 * RIPEMD-160 answers to the head unit's authentication challenges, as upper-case hex.
 */
class Ripemd160Hasher {

    private static Ripemd160Hasher instance;

    static synchronized Ripemd160Hasher getInstance() {
        if (instance == null) {
            instance = new Ripemd160Hasher();
        }
        return instance;
    }

    /**
     * The hash of the UTF-8 text of first followed by second.
     */
    String hashConcatenated(String first, String second) {
        byte[] input = (first + second).getBytes(StandardCharsets.UTF_8);
        RIPEMD160Digest digest = new RIPEMD160Digest();
        digest.update(input, 0, input.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return Hex.toHexString(hash).toUpperCase();
    }

    /**
     * The hash of the challenge followed by the secret that the app and the head unit share.
     */
    String hashWithSharedSecret(String challenge) {
        return hashConcatenated(challenge, DataStore.getAppContext().getString(R.string.companion_shared_secret));
    }
}
