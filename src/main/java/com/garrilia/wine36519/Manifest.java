/*
 * Holds one permission name as a static string constant.
 */
package com.garrilia.wine36519;

public final class Manifest {
  public final static class permission {
    public final static java.lang.String wine36519 = "getui.permission.GetuiService.com.prime.wine36519";
  }
}
