package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.N2;
import java.io.IOException;
            } case 2: {
                ResultRegistry bRegistryB = (ComponentResultRegistry) this.target;
                int signal = this.arg;
                Object reason = ((SyncResult) this.payload).value;
                // An unknown request code drops the result.
                String entity = (String) bRegistryB.requestCodeToKey.get(signal);
                if (entity != null) {
                    CallbackEntry aRegistryA = (CallbackEntry) bRegistryB.keyToCallback.get(entity);
                    // With no callback registered, the result is kept in parsedPendingResults and
                    // any earlier pendingResults entry for the key is removed.
                    if ((aRegistryA != null ? aRegistryA.callback : null) == null) {
                        bRegistryB.pendingResults.remove(entity);
                        bRegistryB.parsedPendingResults.put(entity, reason);
                    } else {
                        ActivityResultHandler received = aRegistryA.callback;
                        // Delivered only if the key was still marked as launched; removing it
                        // limits delivery to once per launch.
                        if (bRegistryB.launchedKeys.remove(entity)) {
                            received.onActivityResult(reason);
                        }
                    }
                }
                return;
            } case 3: {
                ResultRegistry bRegistryB = (ComponentResultRegistry) this.target;
                int signal = this.arg;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                // Reports the send failure as a result with code 0 (Activity.RESULT_CANCELED),
                // carrying the exception as an extra.
                bRegistryB.dispatchResult(signal, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            } case 0: {
                FutureAggregator aggregator = (FutureAggregator) this.target;
                ListenableFuture future = (ListenableFuture) this.payload;
                int aCounter = this.arg;
                try {
                    // A cancelled input clears futures, then cancels the aggregate without
                    // interrupting.
                    if (future.isCancelled()) {
                        aggregator.futures = null;
                        aggregator.cancel(false);
                    } else {
                        aggregator.collectResult(aCounter, future);
                    }

                } finally  {
                    // Runs even if collecting throws.
                    aggregator.finishCollecting(null);
                }
                return;
            } case 4: {
                MessageRelay retVal2 = (MessageRelay) this.target;
                int a = this.arg;
                Object b = this.payload;
                retVal2.receiver.receive(a, b);
                return;
            } case 5: {
                ErrorRetrievalTask targets = (ErrorRetrievalTask) this.target;
                AssetFileDescriptor descriptor = (AssetFileDescriptor) this.payload;
                int flag = this.arg;
                ErrorRetriever retriever = targets.retriever;
                RetrievalCallback callback = targets.callback;
                // prepare runs before the read, so it happens on both the error and the success
                // path.
                retriever.prepare(callback);

                String errorText;
                try {
                    // Declares the checked exceptions the helper may throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (ReadStateException) null;
                    }
                    errorText = Utils.readText(descriptor, retriever.options, true);
                } catch (IOException | UnsupportedOperationException e) {
                    // Read failures reach the callback with code 0 and skip deliverResult.
                    callback.onError(new RetrievalException("Retrieving error failed: " + e.getMessage(), 0));
                    return;
                } catch (ReadStateException unexpected) {
                    Assertions.fail("unreachable");
                    return;
                }

                retriever.deliverResult(callback, flag, errorText);
                return;
            } case 8: {
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) this.target, (Bitmap) this.payload, this.arg);
                return;
        // Any kind without a case above, including values outside 0 to 8, ends here.
        N2 n2 = (N2) this.target;
        int nRequestId = this.arg;
        String str = (String) this.payload;
        n2.a(nRequestId, str);
