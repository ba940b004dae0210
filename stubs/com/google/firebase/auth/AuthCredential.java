// Stand-in for Firebase Auth (not served): a sign-in credential handed to FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

/**
 * What a social sign-in produced: the provider's id and the token it gave.
 */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
