// Stand-in for Firebase Messaging's topic operation (Firebase is not served here): kind 1 subscribes to topic.
package y4;

public class x_2 {
    public final String topic;
    public final int kind;

    public x_2(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }
}
