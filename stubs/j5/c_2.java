// Stand-in for a Play services exception that ProviderInstaller declares (play-services-base is not served here).
package j5;

public class c_2 extends Exception {
}
