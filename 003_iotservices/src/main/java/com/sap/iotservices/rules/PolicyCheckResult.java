/*
 * Represents a policy check outcome as one of five CheckResult kinds plus an optional target URL
 * and an absolute flag. The abort and continue factories pass a null URL and false. The two
 * redirect factories carry the given path and flag. Within this class the _EDITED kinds differ
 * from CONTINUE and REDIRECT only in the kind reported.
 */
package com.sap.iotservices.rules;

public class PolicyCheckResult {

   public enum CheckResult {
      ABORT, CONTINUE, CONTINUE_EDITED, REDIRECT, REDIRECT_EDITED
   }

   private CheckResult result;
   private String url;
   private boolean absolute;

   /**
    * Being protected, it leaves code outside the package to use the static factories or a
    * subclass.
    */
   protected PolicyCheckResult(CheckResult result, String url, boolean absolute) {
      this.url = url;
      this.result = result;
      this.absolute = absolute;
   }

   public CheckResult getResult() {
      return this.result;
   }

   public String getURL() {
      return this.url;
   }

   public boolean isAbsolute() {
      return this.absolute;
   }

   public static PolicyCheckResult createAbortResult() {
      return new PolicyCheckResult(CheckResult.ABORT, null, false);
   }

   public static PolicyCheckResult createContinueResult() {
      return new PolicyCheckResult(CheckResult.CONTINUE, null, false);
   }

   public static PolicyCheckResult createEditedContinueResult() {
      return new PolicyCheckResult(CheckResult.CONTINUE_EDITED, null, false);
   }

   public static PolicyCheckResult createRedirectResult(String newURLPath, boolean absolute) {
      return new PolicyCheckResult(CheckResult.REDIRECT, newURLPath, absolute);
   }

   public static PolicyCheckResult createEditedRedirectResult(String newURLPath, boolean absolute) {
      return new PolicyCheckResult(CheckResult.REDIRECT_EDITED, newURLPath, absolute);
   }
}
