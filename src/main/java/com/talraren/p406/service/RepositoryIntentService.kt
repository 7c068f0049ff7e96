/*
 * Runs database queries on the IntentService worker thread and answers through a ResultReceiver
 * carried in the starting intent. The companion helpers put the receiver, an ACTION name and, for
 * conf docs, a PARAM plant id into an intent and start the service; onHandleIntent dispatches on
 * ACTION to one query method. A query replies RESULT_CODE_OK with a String under "result", or
 * sendError replies RESULT_CODE_ERROR with the Throwable under "exception". The disposable field
 * holds the latest Rx subscription, disposed after each query and again in onDestroy.
 */
package com.talraren.p406.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.os.ResultReceiver
import com.talraren.p406.data.TalrarenRoomDatabase
import com.talraren.p406.data.model.entities.ConfDoc
import dagger.android.DaggerIntentService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class RepositoryIntentService : DaggerIntentService("RepositoryIntentService") {
    private var disposable: Disposable? = null

    @Inject
    internal lateinit var database: TalrarenRoomDatabase

    @Deprecated("Deprecated in Java")
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    override fun onHandleIntent(intent: Intent?) {
        // A null intent, a missing or empty ACTION, or an ACTION outside the four constants ends
        // the call without any reply.
        if (intent == null) return

        val action = intent.getStringExtra(ACTION)
        if (action.isNullOrEmpty()) return

        val receiver = intent.getParcelableExtra<ResultReceiver>(RECEIVER)
        when (action) {
            ACTION_GET_CONFDOC -> {
                val idPlant = intent.getStringExtra(PARAM)
                getConfDoc(receiver!!, idPlant!!)
            }

            ACTION_GET_LIST_GATEWAYS -> getListGateways(receiver!!)

            ACTION_GET_LIST_PLANTS -> getListPlants(receiver!!)

            ACTION_GET_MERGED_OBJECT -> getMergedObject(receiver!!)
        }
    }

    private fun getListGateways(receiver: ResultReceiver) {
        // Replies with the gateway count as text, e.g. three gateways give "3"; a null list
        // becomes an error reply.
        val result = database.gatewayDao().getGateways()
        if (result == null) {
            sendError(Exception(), receiver)

        } else {
            val bundle = Bundle()
            bundle.putString("result", result.size.toString())
            receiver.send(RepositoryResultReceiver.RESULT_CODE_OK, bundle)
        }
    }

    private fun getMergedObject(receiver: ResultReceiver) {
        try {
            // Each DAO query runs only when subscribed, inside map; in RxJava 2 a null list
            // returned from map becomes a NullPointerException delivered to the error callback.
            val gaeways = Observable.just(1).map { database.gatewayDao().getGateways() }
            val plants = Observable.just(1).map { database.plantDao().getAllPlants() }

            // zip pairs one value from each source as (gateways, plants); with no scheduler,
            // subscribe runs everything on this thread before returning, so finally disposes a
            // finished subscription.
            val datas = Observables.zip(gaeways, plants)
            disposable = datas.subscribe({ datas ->
                if (datas.first != null && datas.first.size > 0 && !datas.first[0].duid.isNullOrEmpty() && !datas.second.isNullOrEmpty()) {
                    val bundle = Bundle()
                    bundle.putString("result", datas.second[0].display_name)
                    receiver.send(RepositoryResultReceiver.RESULT_CODE_OK, bundle)
                    return@subscribe
                }
                sendError(Throwable("getMergedObject: OnNext - Unable to get data from db"), receiver)
            }, { error ->
                sendError(error, receiver)
            })
        } catch (exception: Throwable) {
            sendError(exception, receiver)
        } finally {
            disposable?.dispose()
        }
    }

    private fun getListPlants(receiver: ResultReceiver) {
        // Same shape as getListGateways: the plant count as text, or an error when the DAO returns
        // null.
        val result = database.plantDao().getAllPlants()
        if (result == null) {
            sendError(Exception(), receiver)

        } else {
            val bundle = Bundle()
            bundle.putString("result", result.size.toString())
            receiver.send(RepositoryResultReceiver.RESULT_CODE_OK, bundle)
        }
    }

    private fun getConfDoc(receiver: ResultReceiver, idPlant: String) {
        try {
            // Queried directly on the worker thread; no conf doc for this plant id gives an error
            // reply.
            val result = database.confDocDao().getConfDocForPlant(idPlant)
            if (result == null) {
                sendError(Exception(), receiver)
            } else {
                // Single.just emits the already loaded result synchronously, so onSuccess runs
                // before finally disposes the subscription.
                disposable = Single.just(result).subscribeWith(object : DisposableSingleObserver<ConfDoc>() {
                    override fun onSuccess(confDoc: ConfDoc) {
                        // A conf doc with no id_plant sends nothing, so the caller gets neither a
                        // result nor an error.
                        if (confDoc.id_plant.isNullOrEmpty()) return
                        val bundle = Bundle()
                        bundle.putString("result", confDoc.id_plant)
                        receiver.send(RepositoryResultReceiver.RESULT_CODE_OK, bundle)
                    }

                    override fun onError(e: Throwable) {
                        sendError(Exception(), receiver)
                    }
                })
            }
        } catch (exception: Throwable) {
            sendError(exception, receiver)
        } finally {
            disposable?.dispose()
        }
    }

    /**
     * The Throwable travels in the Bundle as a Serializable so the receiving side can read it back
     * from "exception".
     */
    internal fun sendError(throwable: Throwable, receiver: ResultReceiver) {
        val bundle = Bundle()
        bundle.putSerializable("exception", throwable)
        receiver.send(RepositoryResultReceiver.RESULT_CODE_ERROR, bundle)
    }

    companion object {
        /**
         * Intent extra keys read by onHandleIntent; the ACTION_ values are the names it switches
         * on.
         */
        const val RECEIVER = "RECEIVER"
        const val ACTION = "ACTION"
        const val PARAM = "PARAM"
        const val ACTION_GET_CONFDOC = "CONFDOC"
        const val ACTION_GET_LIST_GATEWAYS = "LIST_GATEWAYS"
        const val ACTION_GET_LIST_PLANTS = "LIST_PLANTS"
        const val ACTION_GET_MERGED_OBJECT = "MERGED_OBJECT"

        @JvmStatic
        fun listGateways(ctx: Context, callbackFromActivity: RepositoryResultReceiver.ResultReceiverCallBack<String>) {
            // The receiver is built with a Handler on ctx's main looper, and the callback is
            // attached before the intent is sent; startService only queues the request for the
            // worker thread.
            val mServiceResultReceiver = RepositoryResultReceiver<String>(Handler(ctx.mainLooper))
            mServiceResultReceiver.setReceiver(callbackFromActivity)
            val intent = Intent(ctx, RepositoryIntentService::class.java)
            intent.putExtra(RECEIVER, mServiceResultReceiver)
            intent.putExtra(ACTION, ACTION_GET_LIST_GATEWAYS)
            ctx.startService(intent)
        }

        @JvmStatic
        fun listPlants(ctx: Context, callbackFromActivity: RepositoryResultReceiver.ResultReceiverCallBack<String>) {
            val mServiceResultReceiver = RepositoryResultReceiver<String>(Handler(ctx.mainLooper))
            mServiceResultReceiver.setReceiver(callbackFromActivity)
            val intent = Intent(ctx, RepositoryIntentService::class.java)
            intent.putExtra(RECEIVER, mServiceResultReceiver)
            intent.putExtra(ACTION, ACTION_GET_LIST_PLANTS)
            ctx.startService(intent)
        }

        @JvmStatic
        fun getMergedObject(ctx: Context, callbackFromActivity: RepositoryResultReceiver.ResultReceiverCallBack<String>) {
            val mServiceResultReceiver = RepositoryResultReceiver<String>(Handler(ctx.mainLooper))
            mServiceResultReceiver.setReceiver(callbackFromActivity)
            val intent = Intent(ctx, RepositoryIntentService::class.java)
            intent.putExtra(RECEIVER, mServiceResultReceiver)
            intent.putExtra(ACTION, ACTION_GET_MERGED_OBJECT)
            ctx.startService(intent)
        }

        @JvmStatic
        fun getConfdoc(ctx: Context, callbackFromActivity: RepositoryResultReceiver.ResultReceiverCallBack<String>, id: String) {
            val mServiceResultReceiver = RepositoryResultReceiver<String>(Handler(ctx.mainLooper))
            mServiceResultReceiver.setReceiver(callbackFromActivity)
            val intent = Intent(ctx, RepositoryIntentService::class.java)
            intent.putExtra(RECEIVER, mServiceResultReceiver)
            intent.putExtra(ACTION, ACTION_GET_CONFDOC)
            intent.putExtra(PARAM, id)
            ctx.startService(intent)
        }
    }
}
