/*
 * Runs a background device check as an Android service. onCreate posts a task built from this
 * service onto a Handler, and onDestroy removes every callback still queued. verifyDevice compares
 * a stored preference with an expected value; when they differ it turns the hex key into bytes,
 * decrypts the device token from RepositoryConfig with them, and compares the result with a stored
 * device ID, stopping the service on a match and throwing on a mismatch.
 */
package com.jalvavia.mytv.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.activity.g_2;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.formula.repository.RepositoryConfig;
import com.jalvavia.utils.device.DeviceCrypto;

import checks.BindingHelper;
import codec.StringCodec;
import collections.CollectionArrays;
import collections.CollectionSizes;
import radix.RadixCheck;
import textutils.TextCompare;

import java.util.ArrayList;

import kotlin.text.c;

public final class HelperService extends BaseHelperService {

  public g_2 callback;
  public final String key;
  public final Handler handler;
  public static final int DEFAULT_FLAGS = 0;
  public HelperService(){
    this.key = StringCodec.decode(3041053564762716958L);
    // The no-argument Handler binds to the looper of the thread that constructs the service.
    this.handler = new Handler();
  }

  public final void verifyDevice(){
    try {
      if (!TextCompare.sameText(SharedPrefExtensionKt.getString(getApplicationContext(), StringCodec.decode(3041052765898799902L)),
          StringCodec.decode(3041052705769257758L), false)) {
        String secureDeviceId = SharedPrefExtensionKt.getString(getApplicationContext(), StringCodec.decode(3041052679999453982L));
        DeviceCrypto deviceCrypto = DeviceCrypto.INSTANCE;
        // The key is a hex string; turn each two-digit chunk into one byte.
        ArrayList hexPairs = c.y0(key);
        ArrayList keyBytes = new ArrayList<>(CollectionSizes.sizeOrDefault(hexPairs, 10));
        for (String hexPair : (ArrayList<String>) hexPairs) {
          RadixCheck.check(16);
          keyBytes.add(Byte.valueOf((byte) Integer.parseInt(hexPair, 16)));
        }
        byte[] keyBase = CollectionArrays.toByteArray(keyBytes);

        RepositoryConfig serverConfig = RepositoryConfig.INSTANCE;
        serverConfig.getClass();
        String decodeDeviceIdFromServer = DeviceCrypto.decrypt(keyBase, RepositoryConfig.deviceToken);
        // A mismatch raises a plain Exception, which the catch below hands on to the caller
        // unchanged.
        if (!BindingHelper.areEqual(secureDeviceId, decodeDeviceIdFromServer)) {
          throw new Exception();
        }
        String message = StringCodec.decode(3041052619869911838L);
        System.out.println(message);
        stopSelf();
      }
    } catch (Throwable ex) {
      // Any failure in the block, such as a bad hex pair rejected by Integer.parseInt or an error
      // from decrypt, leaves verifyDevice as an unchecked throw.
      throw sneakyThrow(ex);
    }
  }

  @Override
  public final IBinder onBind(Intent networkIntent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    g_2 runTask = this.callback = new g_2(10, this);
    handler.post(runTask);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Passing null clears all callbacks and messages, so the posted task cannot run after the
    // service is destroyed.
    handler.removeCallbacksAndMessages(null);
    String message = StringCodec.decode(3041052834618276638L);
    System.out.println(message);
  }

  @Override
  public final int onStartCommand(Intent networkIntent, int flags, int startId) {
    // Tells the system not to recreate the service if its process is killed.
    return Service.START_NOT_STICKY;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
