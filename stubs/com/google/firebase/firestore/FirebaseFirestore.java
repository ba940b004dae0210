// Stand-in for Cloud Firestore (not served): an in-memory document store with no server behind it.
package com.google.firebase.firestore;

/**
 * Entry point to the store. Documents written here live in this process only.
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final DocumentReference root = new DocumentReference("");

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return root.collection(collectionPath);
    }
}
