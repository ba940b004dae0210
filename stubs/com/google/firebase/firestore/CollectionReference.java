// Stand-in for Cloud Firestore (not served): a collection of documents, kept in memory.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class CollectionReference {
    private final String path;
    private final Map<String, DocumentReference> documents = new LinkedHashMap<>();

    CollectionReference(String path) {
        this.path = path;
    }

    public synchronized DocumentReference document(String documentPath) {
        DocumentReference document = documents.get(documentPath);
        if (document == null) {
            document = new DocumentReference(path + "/" + documentPath);
            documents.put(documentPath, document);
        }
        return document;
    }

    /** Stores a copy of the data under a new generated id. */
    public synchronized Task<DocumentReference> add(Map<String, Object> data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        DocumentReference document = new DocumentReference(path + "/" + id, new LinkedHashMap<>(data));
        documents.put(id, document);
        return Tasks.forResult(document);
    }
}
