package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which is not served here: a push with no
 * payload that the app reads.
 */
public final class RemoteMessage {
}
