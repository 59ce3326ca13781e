// Stand-in for Firebase Cloud Messaging (Firebase is not served here): getInstance gives the instance, whose topics
// subscriber i runs each topic operation handed to n; subscribed topics are kept in topics, in order.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

import y4.x_2;

public class FirebaseMessaging {
    /** Every topic subscribed so far, in order, so that a test can read them back. */
    public static final List<String> topics = new ArrayList<>();
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final TopicsSubscriber i = new TopicsSubscriber();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static class TopicsSubscriber {
        public void n(x_2 operation) {
            if (operation.kind == 1) {
                topics.add(operation.topic);
            }
        }
    }
}
