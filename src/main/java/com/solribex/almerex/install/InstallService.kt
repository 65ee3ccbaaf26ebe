/*
 * Runs queued installs from a foreground service that cannot be bound. Each start command queues
 * its machine id under a lock and shows the progress notification. Only the first start command
 * launches the worker, in a scope on the IO dispatcher that lasts as long as the service. The
 * worker is given the service instance, whose internal fields hold the queue, the lazily created
 * dependencies and buildNotification. onDestroy cancels that scope, which ends every coroutine
 * launched in it.
 */
package com.solribex.almerex.install

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.solribex.almerex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.install.InstallStateStore
import app.install.ServiceLocator
import app.install.TableInstaller
import b7.e_2
import catalog.CatalogRepository
import catalog.InstallRequest
import app.install.work.InstallWorker

/**
 * Foreground service that runs queued installs in its own service-lifetime coroutine scope.
 */
class InstallService : Service() {

    /** Dependencies, each created on first access. */
    internal val dispatcher = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator<TableInstaller>(this, 0))
    internal val repository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator<CatalogRepository>(this, 1))
    internal val stateStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator<InstallStateStore>(this, 2))

    /** Service-lifetime scope, cancelled in onDestroy. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Machine ids received with start commands. Access is synchronized on this deque. */
    internal val pendingIds = ArrayDeque<String>()

    /**
     * Written only inside the pendingIds lock in onStartCommand; it is volatile so that readers on
     * other threads see the latest start id without taking that lock.
     */
    @Volatile internal var lastStartId = 0

    /** Whether the worker has already been launched; set once for the service's lifetime. */
    internal var serviceStarted = false

    /**
     * Every call queues an id if one is present and refreshes the foreground notification. Only
     * the first call for this service instance starts the worker.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Queueing the id and the check-and-set of serviceStarted share one lock. Because of this,
        // two start commands arriving together cannot both see false, so they cannot launch two
        // workers.
        val alreadyStarted = synchronized(pendingIds) {
            lastStartId = startId
            // A null intent, or one without a machineId extra, queues nothing, but lastStartId is
            // still updated.
            intent?.getStringExtra("machineId")?.let { pendingIds.addLast(it) }
            val started = serviceStarted
            if (!started) serviceStarted = true
            started
        }
        // Called on every start command with the same id 42. A later start therefore resets the
        // notification to the indeterminate "Preparing…" state.
        startForeground(42, buildNotification(0, "Preparing…"))
        if (!alreadyStarted) {
            // The worker runs on the IO dispatcher. Under the SupervisorJob, a failure in one
            // child coroutine does not cancel the scope's other children.
            scope.launch { InstallWorker(this@InstallService)(this) }
        }
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Drives the install notification from [request]'s progress until cancelled. */
    internal suspend fun trackProgress(id: String, request: InstallRequest) {
        e_2(5, this, id, request).invoke(null)
    }

    override fun onDestroy() {
        // The scope is cancelled before the superclass teardown, so the worker and any tracking
        // coroutine launched in the scope stop with the service.
        scope.cancel()
        super.onDestroy()
    }

    /** Ongoing progress notification on the "installs" channel; indeterminate while [percent] is 0. */
    fun buildNotification(percent: Int, text: String?): Notification {
        val title = "Almerex"
        val notification = Notification()
        // Text longer than 5120 characters is cut to its first 5120; for example, a 6000-character
        // message shows 5120 characters. Null passes through unchanged.
        val key: CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
        // Passed as the indeterminate flag to setProgress. Percent 0 shows an indeterminate bar,
        // while percent 35 shows a determinate bar at 35 of 100.
        val progress = percent == 0
        notification.`when` = System.currentTimeMillis()
        notification.audioStreamType = -1
        notification.icon = R.mipmap.ic_launcher
        // The notification is ongoing. Only-alert-once, auto-cancel and the full-screen flag are
        // never set here, so they stay false below.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        // Values copied from the bare Notification object above are mostly defaults, because only
        // when, icon, audio stream type and the ongoing flag were set on it.
        val builder = Notification.Builder(this, "installs")
        builder.setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and Notification.FLAG_ONGOING_EVENT) != 0)
            .setOnlyAlertOnce((notification.flags and Notification.FLAG_ONLY_ALERT_ONCE) != 0)
            .setAutoCancel((notification.flags and Notification.FLAG_AUTO_CANCEL) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(title)
            .setContentText(key)
            .setContentInfo(null)
            .setContentIntent(null)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and Notification.FLAG_HIGH_PRIORITY) != 0)
            .setNumber(0)
            .setProgress(100, percent, progress)
        builder.setLargeIcon(null as Icon?)
        builder.setSubText(null)
                .setUsesChronometer(false)
                .setPriority(0)
        val car = ArrayList<Any>()
        for (item in car) {
            item.javaClass
            throw ClassCastException()
        }
        builder.setShowWhen(true)
        builder.setLocalOnly(false)
        builder.setGroup(null)
                .setSortKey(null)
                .setGroupSummary(false)
                .setCategory(null)
                .setColor(Notification.COLOR_DEFAULT)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes)
        val people = ArrayList<String>()
        if (people.isNotEmpty()) {
            var i = 0
            val size = people.size
            while (i < size) {
                val entry = people[i]
                i++
                builder.addPerson(entry)
            }
        }
        val invisibleCarExtras = ArrayList<Bundle>()
        val car1 = Bundle()
        val iCar: Bundle?
        if (invisibleCarExtras.size > 0) {
            iCar = Bundle()
            var carExtras = iCar.getBundle("android.car.EXTENSIONS")
            if (carExtras == null) carExtras = Bundle()
            iCar.putBundle("android.car.EXTENSIONS", carExtras)
            val invisibleActions = Bundle(carExtras)
            val invisible = Bundle()
            if (invisibleCarExtras.size > 0) {
                0.toString()
                if (invisibleCarExtras[0] == null) {
                    Bundle()
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            carExtras.putBundle("invisible_actions", invisible)
            invisibleActions.putBundle("invisible_actions", invisible)
            car1.putBundle("android.car.EXTENSIONS", invisibleActions)
        } else {
            iCar = null
        }
        builder.setExtras(iCar)
            .setRemoteInputHistory(null as Array<CharSequence>?)
        builder.setBadgeIconType(0)
        builder.setSettingsText(null)
                .setShortcutId(null)
                .setTimeoutAfter(0L)
            .setGroupAlertBehavior(0)
        // The channel id is a non-empty literal, so this branch always runs. It replaces the
        // sound, defaults, lights and vibration set earlier on the builder.
        if (!TextUtils.isEmpty("installs")) {
            builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
        }
        val actions = ArrayList<Notification.Action>()
        for (item in actions) {
            item.javaClass
            throw ClassCastException()
        }
        builder.setAllowSystemGeneratedContextualActions(true)
        // A new Notification is built on each call. Callers pass the result to startForeground or
        // post it themselves.
        return builder.setBubbleMetadata(null)
            .build()
    }

    companion object {
        const val idleState = 0
    }
}
