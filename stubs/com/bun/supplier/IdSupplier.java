/* Stand-in for the device-identifier (MSA) service, which is not available here: it reports ids read from this device. */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
