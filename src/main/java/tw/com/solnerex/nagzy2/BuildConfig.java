package tw.com.solnerex.nagzy2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tw.com.solnerex.nagzy2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1014069;
  public static final String VERSION_NAME = "1.14.69";
}
