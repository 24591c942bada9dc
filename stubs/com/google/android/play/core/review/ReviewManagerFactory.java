// Stand-in for Play Core's in-app review (app-store rating is not rebuilt): no app store is reached
// on this machine, so every review request fails.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }

    public static final class ReviewManager {
        public Task<ReviewInfo> requestReviewFlow() {
            return Task.failed(new IllegalStateException("no app store to review in"));
        }

        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            return Task.failed(new IllegalStateException("no app store to review in"));
        }
    }

    public static final class ReviewInfo {}
}
