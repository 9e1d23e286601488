// Stand-in for the Firebase Realtime Database, which no registry serves: the database is the JSON
// file named by the system property "database" (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private boolean used;
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new IllegalStateException("setPersistenceEnabled() must be called before any other use of FirebaseDatabase");
        }
        // The flag is only stored here; Firebase's turns on disk persistence.
        persistenceEnabled = enabled;
    }

    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(path);
    }
}
