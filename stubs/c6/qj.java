// Stand-in for AdMob's ad client factory (AdMob is not served here): carries nothing.
package c6;

public class qj {
}
