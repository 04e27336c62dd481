/*
 * Callbacks that DecoderHelper's broadcast receiver invokes for decoded barcodes, decode failures
 * and connection-state commands from the scanner service.
 */
package com.cyvolin.decoderapi;

public interface DecoderHelperListener {

    void onDecodeMultiResultCallback();

    void onDecodeTwoResultCallback(DecoderHelperResult decoderHelperResult);

    void onDecoderDisconnected();

    void onDecoderFailed(int failType,String failDetail);

    void onDecoderConnected();

    void onStartDecoderDisconnect();

    void onStartDecoderConnect();

}
