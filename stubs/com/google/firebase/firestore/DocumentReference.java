// Stand-in for Cloud Firestore (not served): a document that can hold sub-collections.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final String path;
    private final Map<String, CollectionReference> collections = new LinkedHashMap<>();
    final Map<String, Object> data;

    DocumentReference(String path) {
        this(path, new LinkedHashMap<>());
    }

    DocumentReference(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /**
     * Unlike Cloud Firestore, which throws on a null or malformed collection path, this stub
     * checks nothing.
     */
    public synchronized CollectionReference collection(String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference(path.isEmpty() ? collectionPath : path + "/" + collectionPath);
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
