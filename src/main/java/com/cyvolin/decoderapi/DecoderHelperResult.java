/*
 * Public-field holder for one decode broadcast's extras, built by DecoderHelper's receiver; the
 * constructor leaves barcodeData null.
 */
package com.cyvolin.decoderapi;

public class DecoderHelperResult {
    public String barcodeString;
    public byte aimId;
    public byte codeId;
    public byte aimModifier;
    public int length;
    public boolean isDecodeSuccess;
    public long decodeTime;
    public String barcodeData;
    public DecoderHelperResult(String data, byte aimId, byte codeId, int length, byte aimModifier, long decodeTime){
        this.barcodeString = data;
        this.aimId = aimId;
        this.codeId = codeId;
        this.aimModifier = aimModifier;
        this.length = length;
        // A length of 0, the receiver's default when the extra is missing, or a negative one,
        // gives false.
        this.isDecodeSuccess = length > 0;
        this.decodeTime = decodeTime;
    }
}
