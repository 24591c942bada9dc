// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: an entity that carries a result.
package com.microblink.entities;

public abstract class Entity<R extends Entity.Result> {
    public abstract static class Result {
    }

    public abstract R getResult();
}
