/*
 * Prints a hardcoded version string to standard output when run directly.
 */
package air.com.zinkia.playset.Math05;

public class GetVersionCode
{

		public static void main(String[] args)
		{
			String app_ver = "0.0.2";
		    System.out.println(app_ver);
		}
}
