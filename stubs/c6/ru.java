// Stand-in for AdMob's mediation adapter creator (AdMob is not served here): carries nothing.
package c6;

public class ru {
}
