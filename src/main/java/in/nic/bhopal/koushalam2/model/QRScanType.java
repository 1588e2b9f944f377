/*
 * Holds one int constant used as a QR scan type code.
 */
package in.nic.bhopal.koushalam2.model;

public class QRScanType {
    public static final int INVENTORY_QR = 101;
}
