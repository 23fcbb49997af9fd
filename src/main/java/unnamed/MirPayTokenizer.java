/*
 * Fetches card payment data for a card reference on a dedicated background thread and reports the
 * outcome to a screen-side handler. tokenize wraps each request in a task whose background step
 * calls the data provider. The started, finished, failure and cancel hooks drive the screen's
 * progress panel and error handling. A successful result goes to the supplied function, not to the
 * handler.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsActivity;

public final class MirPayTokenizer {

    @Deprecated
    public static final Logger2 LOG = LoggerFactory.getLogger(MirPayTokenizer.class);
    public final PcdProvider cardPcdProvider;
    /**
     * A single-thread executor, so requests from one tokenizer run one at a time in submission
     * order.
     */
    public final ExecutorService executor;

    /**
     * One request's task; it takes Unit parameters and yields the fetched tokenize data.
     */
    public static final class TokenizeTask extends TaskBase<MirPayErrorHandler, Unit, MPayTokenizeData> {
        public final PcdProvider pcdProvider;
        public final TokenizeRequest request;
        public final MirPayErrorHandler listener;
        public final Function1<MPayTokenizeData, Unit> resultListener;

        public TokenizeTask(PcdProvider cardPcdProvider, TokenizeRequest tokenizeRequest, MirPayErrorHandler mirPayErrorListener, Function1 converter4) {
            // The listener is the task's target: its screen shows the progress.
            super(mirPayErrorListener);
            this.pcdProvider = cardPcdProvider;
            this.request = tokenizeRequest;
            this.listener = mirPayErrorListener;
            this.resultListener = converter4;
        }

        @Override
        public final MPayTokenizeData runInBackground(Unit... params) {
            TokenizeRequest tokenizeRequest = this.request;
            MPayCardReference reference = tokenizeRequest.reference;
            // Runs off the main thread; an exception thrown here ends in onFailure.
            return this.pcdProvider.fetchPcd(reference, tokenizeRequest.pcdRequest, tokenizeRequest.terminal);
        }

        @Override
        public final void onTargetCancelled(MirPayErrorHandler target) {
            // Each hook casts the handler to the card details screen's listener, so only that
            // implementation may be passed. A cancelled task reports CANCELLED and then hides the
            // progress itself through onFinished.
            PayErrorCode error = PayErrorCode.CANCELLED;
            ((CardDetailsActivity.MirPayErrorListener) this.listener).handle(error);
            onFinished(target);
        }

        @Override
        public final void onFailure(MirPayErrorHandler target, Exception exc) {
            // Failures are logged with the card reference id and reported as REMOTE_ERROR.
            MirPayTokenizer.LOG.error("Unable to tokenize card '" + this.request.reference.referenceId + "'", exc);
            PayErrorCode error = PayErrorCode.REMOTE_ERROR;
            ((CardDetailsActivity.MirPayErrorListener) this.listener).handle(error);
        }

        /**
         * Hides the progress panel of the handler's owning screen, which onStarted showed.
         */
        @Override
        public final void onFinished(MirPayErrorHandler target) {
            ((CardDetailsActivity.MirPayErrorListener) this.listener).owner.binding.progressPanel.hide();
        }

        @Override
        public final void onStarted(MirPayErrorHandler target) {
            ((CardDetailsActivity.MirPayErrorListener) this.listener).owner.binding.progressPanel.show();
        }

        @Override
        public final void onResult(MirPayErrorHandler target, MPayTokenizeData obj) {
            MPayTokenizeData tokenizeData = (MPayTokenizeData) obj;
            // The result goes only to the function; the handler hears only about errors.
            this.resultListener.invoke(tokenizeData);
        }
    }

    public MirPayTokenizer(PcdProvider cardPcdProvider) {
        this.cardPcdProvider = cardPcdProvider;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void tokenize(TokenizeRequest tokenizeRequest, MirPayErrorHandler mirPayErrorListener, Function1 converter4) {
        LOG.info(new StringBuilder("Start Mir Pay PCD receive process. Card id '").append(tokenizeRequest.reference.referenceId).append('\'').toString());
        // A new task is built for each call, since an AsyncTask instance can be executed only
        // once.
        AsyncTask<Unit, Void, MPayTokenizeData> task = new TokenizeTask(this.cardPcdProvider, tokenizeRequest, mirPayErrorListener, converter4);
        // Runs the task on this tokenizer's own thread rather than the default shared executor.
        task.executeOnExecutor(this.executor, new Unit[0]);
    }
}
