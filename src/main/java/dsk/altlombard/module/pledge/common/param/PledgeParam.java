/*
 * Holds three flags, includePledgeData, includePledgeProductData and includeClient, which callers
 * pass to pledge lookups; Lombok generates the getters and setters. The defaults differ by entry
 * point. The no-argument constructor sets only includeClient to true, and the two-argument
 * constructor fixes product data to false. The builder starts every flag false, so
 * builder().build() yields all three false.
 */
package dsk.altlombard.module.pledge.common.param;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PledgeParam implements Serializable {
  private boolean includePledgeData;
  private boolean includePledgeProductData;
  private boolean includeClient;

  public static PledgeParamBuilder builder(){
    return new PledgeParamBuilder();
  }

  /**
   * includeClient is true here, but it is false from a builder that never calls
   * includeClient(true).
   */
  public PledgeParam() {
    this.includePledgeData = false;
    this.includePledgeProductData = false;
    this.includeClient = true;
  }

  public PledgeParam(boolean includePledgeData, boolean includePledgeProductData, boolean includeClient) {
    this.includePledgeData = includePledgeData;
    this.includePledgeProductData = includePledgeProductData;
    this.includeClient = includeClient;
  }

  /**
   * For example, new PledgeParam(true, false) gives pledge data on, product data off and client
   * off.
   */
  public PledgeParam(boolean includePledgeData, boolean includeClient) {
    this.includePledgeData = includePledgeData;
    this.includePledgeProductData = false;
    this.includeClient = includeClient;
  }

   /**
    * Each setter returns this for chaining, and build passes the three fields to the
    * three-argument constructor. Because the constructor is package-private, outside code obtains
    * a builder through PledgeParam.builder().
    */
   public static class PledgeParamBuilder {
        private boolean includePledgeData;
        private boolean includePledgeProductData;
        private boolean includeClient;

        PledgeParamBuilder() {
        }

        public PledgeParam build() {
            return new PledgeParam(this.includePledgeData, this.includePledgeProductData, this.includeClient);
        }

        public PledgeParamBuilder includeClient(boolean includeClient) {
            this.includeClient = includeClient;
            return this;
        }

        public PledgeParamBuilder includePledgeData(boolean includePledgeData) {
            this.includePledgeData = includePledgeData;
            return this;
        }

        public PledgeParamBuilder includePledgeProductData(boolean includePledgeProductData) {
            this.includePledgeProductData = includePledgeProductData;
            return this;
        }

        public String toString() {
            return "PledgeParam.PledgeParamBuilder(includePledgeData=" + this.includePledgeData + ", includePledgeProductData=" + this.includePledgeProductData + ", includeClient=" + this.includeClient + ")";
        }
    }
}
