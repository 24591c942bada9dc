// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: a recognizer and its result state.
package com.microblink.entities.recognizers;

import com.microblink.entities.Entity;

public abstract class Recognizer<T extends Recognizer<T, R>, R extends Recognizer.Result> extends Entity<R> {
    public abstract static class Result extends Entity.Result {
        public enum State { Empty, Uncertain, Valid }

        public abstract State getResultState();
    }
}
