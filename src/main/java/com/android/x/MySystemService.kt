/*
 * Runs as a foreground service that applies device-policy settings stored in preferences, then
 * keeps applying them as they change. onCreate makes the app an active admin, or profile owner
 * when open_mdm is set. It loads the stored flags into fields through initView and pushes each
 * policy out through the update functions, which hand restriction keys to disable. Preference
 * edits reach onSharedPreferenceChanged, which reapplies only the changed policy. Settings
 * observers hold a fixed screen rotation, a storage listener unmounts public volumes, and battery
 * broadcasts drive a low-battery shutdown dialog with a countdown, a snooze and a wake lock.
 */
package com.android.x

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_NONE
import android.app.Service
import android.app.StatusBarManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.UserManager
import android.os.UserManager.DISALLOW_FACTORY_RESET
import android.os.UserManager.DISALLOW_INSTALL_APPS
import android.os.UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES
import android.os.UserManager.DISALLOW_INSTALL_UNKNOWN_SOURCES_GLOBALLY
import android.os.UserManager.DISALLOW_SAFE_BOOT
import android.os.UserManager.DISALLOW_UNINSTALL_APPS
import android.os.UserManager.DISALLOW_USB_FILE_TRANSFER
import android.os.storage.VolumeInfo
import android.provider.Settings
import android.provider.Settings.System.ACCELEROMETER_ROTATION
import android.provider.Settings.System.USER_ROTATION
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.PRIORITY_MIN

import com.android.systemlib.disableMDM
import com.android.systemlib.getVolumes
import com.android.systemlib.hiddenAPP
import com.android.systemlib.isAdminActive
import com.android.systemlib.isHotSpotDisabled
import com.android.systemlib.isProfileOwnerApp
import com.android.systemlib.mount
import com.android.systemlib.registerStorageListener
import com.android.systemlib.removeEthernetListener
import com.android.systemlib.setActiveAdmin
import com.android.systemlib.setActiveProfileOwner
import com.android.systemlib.setCameraDisabled
import com.android.systemlib.setHotSpotDisabled
import com.android.systemlib.setProfileOwner
import com.android.systemlib.setScreenCaptureDisabled
import com.android.systemlib.setStatusBarInt
import com.android.systemlib.shutdown
import com.android.systemlib.unmount
import com.android.systemlib.unregisterStorageListener
import com.android.x.app.App
import com.android.x.other.isMDM
import com.android.x.other.logD
import com.android.x.other.logE
import com.android.x.other.observerSystem
import com.android.x.other.autoDelay
import com.android.x.other.autoInterval
import com.android.x.other.isAutoStart
import com.android.x.other.intentAlarm
import com.android.x.other.mcc
import com.funny.data_saver.core.DataSaverInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Registered as a listener on App.sp in onCreate, so every preference write reaches
 * onSharedPreferenceChanged on this instance; onDestroy removes the registration.
 */
class MySystemService : Service(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Countdown of the shutdown dialog. It is assigned only when the dialog is shown, and both
     * cancel paths dismiss the dialog before cancelling it, so its onFinish finds no showing
     * dialog and does not shut down.
     */
    private lateinit var job: Job
    private lateinit var dataSaverPreferences: DataSaverInterface
    private var pm: PowerManager? = null
    private var mLocationManager: LocationManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var wifiManager: WifiManager? = null
    private var cm: ConnectivityManager? = null
    private var tm: TelephonyManager? = null
    private var userManager: UserManager? = null
    /**
     * Read by the storage listener at each mount event, so a change applied in
     * onSharedPreferenceChanged covers the next volume without registering the listener again.
     */
    internal var isDisableStorage = false
    private var subscriptionManager: SubscriptionManager? = null
    /**
     * Last rotation value taken from screen_rotation_value and written to USER_ROTATION.
     */
    private var rotation = 0
    /**
     * Mirrors fixed_screen_rotate_value; both rotation observers restore the saved rotation only
     * while it is true.
     */
    private var isAllowChangeRotation = false
    private var isDisableStatus = false
    private var isDisableBack = false
    private var isDisableHome = false
    private var isDisableRecent = false
    private var isAutoPowerOff = false
    /**
     * The most recent shutdown dialog. It stays set after dismissal, so the code checks isShowing,
     * not null, to know whether a prompt is up.
     */
    private var dialog: AlertDialog? = null
    /**
     * Battery percentage at or below which the shutdown dialog appears; 20 until initView reads
     * auto_power_level_value.
     */
    private var autoPowerLevel = 20
    /**
     * Main-thread scope used by initStorage, which moves the volume work to Dispatchers.IO.
     */
    private var scope: CoroutineScope = MainScope()
    /**
     * Set by the dialog's checkbox. It selects a 30-minute snooze instead of a 30-second one and
     * is cleared when the snooze countdown ends.
     */
    private var isCheckOfAttentionTime = false
    private var isDisableEthernet = false

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate() {
        super.onCreate()
        // One outer try wraps all setup, so an exception in any step skips every step after it,
        // including receiver registration and startForeground.
        try {
            dataSaverPreferences = App.dataSaverPreferences
            App.sp.registerOnSharedPreferenceChangeListener(this)
            val openMdm = dataSaverPreferences.readData("open_mdm", false)
            // This package's admin receiver is made an active admin before the MDM setup below.
            val componentName = ComponentName("com.android.x", AdminReceiver::class.java.name)
            if (!isAdminActive(this, componentName)) {
                setActiveAdmin(componentName)
            }
            // MDM setup has its own try, so a failure here is logged and the rest of onCreate
            // still runs.
            try {
                val mdm = isMDM(this)
                App.defaultSPOC = mdm
                logD("config_defaultSupervisionProfileOwnerComponent 是否当前包名 $mdm")
                // With open_mdm set, the component becomes profile owner: it is activated and made
                // owner together when it is not yet an admin, or only promoted when it is an admin
                // but not yet owner. Otherwise it is only made an active admin.
                if (openMdm) {
                    if (!isAdminActive(this, App.componentName)) {
                        setActiveProfileOwner(this, App.componentName)
                    } else {
                        if (!isProfileOwnerApp(App.mContext, App.componentName.packageName))
                            setProfileOwner(App.componentName)
                    }
                } else {
                    if (!isAdminActive(this, App.componentName)) {
                        setActiveAdmin(App.componentName)
                    }
                }
                // Recorded after the calls above, so disable, updateCamera and updateScreenShot
                // see the outcome; when false, every disable call does nothing.
                App.isActiveProfileOwner = isProfileOwnerApp(this, packageName)

            } catch (e: Exception) {
                logE("ForegroundService 设置MDM失败 ${e.message}")
                e.printStackTrace()
            }
            // The managers are fetched before initMDM and the receivers use them; initMDM
            // dereferences wifiManager with !!.
            wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            bluetoothAdapter =
                (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
            mLocationManager =
                this.getSystemService(LOCATION_SERVICE) as LocationManager
            cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            userManager =
                getSystemService(USER_SERVICE) as UserManager
            subscriptionManager =
                getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            pm = getSystemService(POWER_SERVICE) as PowerManager
            // Unmounts a public volume once it is mounted, and only while storage is disabled. Other
            // events are ignored.
            registerStorageListener { id, _, type, state ->
                if (state == VolumeInfo.STATE_MOUNTED && type == VolumeInfo.TYPE_PUBLIC && id != null) {
                    try {
                        if (isDisableStorage) {
                            unmount(id)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Must run before updateStatusBar and initStorage below, because they read the fields
            // it fills from preferences.
            initView()


            // Holds the saved rotation. When USER_ROTATION moves away from screen_rotation_value
            // while rotation is fixed and auto-rotate is off, the saved value is written back.
            // Example: saved 1, user turns to 0, so 1 is written. That write fires this observer
            // again, userRotation now equals the saved value, and it returns, so the loop ends.
            observerSystem(this, Settings.System.USER_ROTATION) {
                val userRotation = Settings.System.getInt(contentResolver, USER_ROTATION)
                val accelerometerRotation =
                    Settings.System.getInt(contentResolver, ACCELEROMETER_ROTATION)
                val savedRotation = dataSaverPreferences.readData("screen_rotation_value", 0)
                if (userRotation == savedRotation)
                    return@observerSystem
                if (!isAllowChangeRotation || accelerometerRotation != 0)
                    return@observerSystem
                Settings.System.putInt(contentResolver, USER_ROTATION, savedRotation)
            }
            // When auto-rotate is switched off under a fixed rotation, the saved rotation is
            // applied at once. The tips flag is saved on every change and is true only when
            // auto-rotate reads 1.
            observerSystem(this, Settings.System.ACCELEROMETER_ROTATION) {
                val accelerometerRotation =
                    Settings.System.getInt(contentResolver, ACCELEROMETER_ROTATION)
                if (accelerometerRotation == 0 && isAllowChangeRotation) {
                    val savedRotation = dataSaverPreferences.readData("screen_rotation_value", 0)
                    Settings.System.putInt(contentResolver, USER_ROTATION, savedRotation)
                }
                dataSaverPreferences.saveData("show_rotation_tips_value", accelerometerRotation == 1)
            }
            // Only ACTION_BATTERY_CHANGED is acted on by receiver; the other actions in both
            // filters are delivered and ignored.
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            filter.addAction(intentAlarm)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
            filter.addAction(WifiManager.WIFI_AP_STATE_CHANGED_ACTION)
            // This filter carries the package data scheme, so it matches only intents whose data
            // uses that scheme.
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED)
            intentFilter.addDataScheme("package")
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // at once and the low-battery check runs right after start-up.
            registerReceiver(receiver, filter)
            registerReceiver(receiver, intentFilter)
            updateStatusBar()
            initStorage()
            initScreenRotation()
            initMDM()
            // The service becomes foreground only after all policies are applied.
            startForeground()
            // Stores the mobile country code of the first active subscription. A null list returns
            // early. An empty list throws on index 0, which is caught and also returns, leaving
            // mcc unchanged.
            val activeSubscriptionInfoList =
                subscriptionManager?.activeSubscriptionInfoList ?: return
            try {
                mcc = activeSubscriptionInfoList[0].mcc
            } catch (e: Exception) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化mdm
     */
    private fun initMDM() {
        // Applies every stored policy once at start-up, each read fresh from dataSaverPreferences
        // rather than from the fields. Bluetooth falls back to STATE_OFF when there is no adapter,
        // so only its restriction is set.
        updateInstall()
        updateUninstall()
        updateRestoreFactory()
        updateBluetooth(bluetoothAdapter?.state ?: BluetoothAdapter.STATE_OFF)
        updateWIFI(wifiManager!!.wifiState)
        updateData()
        updateGPS()
        updateCamera()
        updateMicrophone()
        updateScreenShot()
        updatePhoneCall()
        updateAP()
        updateMMS()
        updateResetNetwork()
        updateFileTransfer()
        updateAirplaneMode()
        updateCellBroadcasts()
        updateVPN()
        updateSafeBoot()
        updateInstallUnknown()
        updateUserSwitch()
    }

    /**
     * 创建Notification
     */
    private fun startForeground() {
        // IMPORTANCE_NONE and PRIORITY_MIN keep the foreground notification out of sight. The
        // channel id is the constant CHANNEL_ID, so creating it again with the same values leaves
        // one channel.
        val channel = NotificationChannel(
            CHANNEL_ID,
            this.getString(R.string.app_name),
            IMPORTANCE_NONE
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        val notification = Builder(this, CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_android_black_24dp)
            .setPriority(PRIORITY_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Notification id 1 is fixed; startForeground needs a non-zero id.
        startForeground(1, notification)
    }

    /**
     * 切换屏幕旋转，需要写入设置的权限，还有屏幕旋转默认不能开启
     */
    private fun initScreenRotation() {
        // The saved rotation is applied only when fixing is on and auto-rotate is off, since
        // USER_ROTATION takes effect only while ACCELEROMETER_ROTATION is 0.
        val isFixed = dataSaverPreferences.readData("fixed_screen_rotate_value", false)
        if (isFixed && Settings.System.getInt(contentResolver, ACCELEROMETER_ROTATION) == 0) {
            try {
                rotation =
                    dataSaverPreferences.readData("screen_rotation_value", 0)
                Settings.System.putInt(contentResolver, USER_ROTATION, rotation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化
     */
    private fun initView() {
        // Loads each flag the service keeps as a field. A missing key yields the default, which
        // for every flag means no restriction.
        isDisableStorage = dataSaverPreferences.readData("disable_storage_value", false)
        isAllowChangeRotation = dataSaverPreferences.readData("fixed_screen_rotate_value", false)
        // captive_portal_mode is the inverse of the preference: disable_portal_value true writes
        // 0, and false writes 1.
        Settings.Global.putInt(
            contentResolver,
            "captive_portal_mode",
            if (dataSaverPreferences.readData("disable_portal_value", false)) 0 else 1
        )
        isDisableStatus = dataSaverPreferences.readData("disable_status_value", false)
        isDisableBack = dataSaverPreferences.readData("disable_back_value", false)
        isDisableHome = dataSaverPreferences.readData("disable_home_value", false)
        isDisableRecent = dataSaverPreferences.readData("disable_recent_value", false)
        isAutoPowerOff = dataSaverPreferences.readData("auto_power_off_value", false)
        autoPowerLevel = dataSaverPreferences.readData("auto_power_level_value", 20)
        isAutoStart = dataSaverPreferences.readData("autoStart_value", false)
        autoDelay = dataSaverPreferences.readData("autoDelay_value", "")
        autoInterval = dataSaverPreferences.readData("autoInterval_value", "")
        isDisableEthernet = dataSaverPreferences.readData("disable_ethernet_value", false)
    }

    /**
     * 根据配置更新状态栏
     */
    private fun updateStatusBar() {
        // Builds a bit mask from the four flags; the status flag maps to DISABLE_EXPAND. Example:
        // home and back disabled gives DISABLE_HOME or DISABLE_BACK, and all four false gives 0,
        // so none of these bits is passed.
        var flags = 0
        if (isDisableHome)
            flags = flags or StatusBarManager.DISABLE_HOME
        if (isDisableRecent)
            flags = flags or StatusBarManager.DISABLE_RECENT
        if (isDisableBack)
            flags = flags or StatusBarManager.DISABLE_BACK
        if (isDisableStatus)
            flags = flags or StatusBarManager.DISABLE_EXPAND
        setStatusBarInt(this, flags)
    }

    /**
     * 如果更改了扩展设备，那么设置它。
     */
    private fun initStorage() {
        // Each call launches a new coroutine, and the volume calls run on Dispatchers.IO, off the
        // main thread.
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // getVolumes yields triples of id, type and state. While storage is disabled,
                    // each mounted public volume is unmounted; otherwise each unmounted public
                    // volume is mounted, so toggling the preference reverses the previous run.
                    // Other volume types and states are left alone.
                    if (isDisableStorage) {
                        for (info in getVolumes()) {
                            logD("$isDisableStorage $info")
                            if (info.second == VolumeInfo.TYPE_PUBLIC && info.third == VolumeInfo.STATE_MOUNTED) {
                                unmount(info.first)
                            }
                        }
                    } else {
                        for (info in getVolumes()) {
                            if (info.second == VolumeInfo.TYPE_PUBLIC && info.third == VolumeInfo.STATE_UNMOUNTED)
                                mount(info.first)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Re-reads the changed key from dataSaverPreferences and reapplies only that policy. Keys
     * backed by a field update it before calling updateStatusBar or initStorage, which read the
     * fields. Keys not listed, and a null key, match no branch.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            //有变化时的重写
            "disable_hot_spot_value" -> updateAP()
            "disable_storage_value" -> {
                isDisableStorage = dataSaverPreferences.readData("disable_storage_value", false)
                initStorage()
            }

            "fixed_screen_rotate_value" -> {
                //有变化时的实时切换
                isAllowChangeRotation = dataSaverPreferences.readData("fixed_screen_rotate_value", false)
                // Turning fixing on first forces auto-rotate off, which fires the
                // ACCELEROMETER_ROTATION observer, and then writes the saved rotation. Turning it
                // off leaves both settings as they are.
                if (isAllowChangeRotation) {
                    Settings.System.putInt(contentResolver, ACCELEROMETER_ROTATION, 0)
                    rotation = dataSaverPreferences.readData("screen_rotation_value", 0)
                    Settings.System.putInt(contentResolver, USER_ROTATION, rotation)
                }
            }

            "disable_microphone_value" -> updateMicrophone()
            "no_config_cell_broadcasts" -> updateCellBroadcasts()
            "disable_wifi_value" -> updateWIFI(wifiManager?.wifiState ?: WifiManager.WIFI_STATE_DISABLED)
            "no_airplane_mode" -> updateAirplaneMode()
            "no_usb_file_transfer" -> updateFileTransfer()
            "disable_reset_network" -> updateResetNetwork()
            "disable_uninstall_app_value" -> updateUninstall()
            "disable_portal_value" -> Settings.Global.putInt(
                contentResolver,
                "captive_portal_mode",
                if (dataSaverPreferences.readData("disable_portal_value", false))
                    0
                else
                    1
            )

            "disable_screen_shot_value" -> updateScreenShot()
            "disable_home_value" -> {
                isDisableHome = dataSaverPreferences.readData("disable_home_value", false)
                updateStatusBar()
            }

            "disable_recent_value" -> {
                isDisableRecent = dataSaverPreferences.readData("disable_recent_value", false)
                updateStatusBar()
            }

            "disable_data_value" -> updateData()
            "auto_power_off_value" -> isAutoPowerOff = dataSaverPreferences.readData("auto_power_off_value", false)

            "disable_restore_factory_value" -> updateRestoreFactory()
            "no_install_unknown_sources" -> updateInstallUnknown()
            "disable_status_value" -> {
                isDisableStatus = dataSaverPreferences.readData("disable_status_value", false)
                updateStatusBar()
            }

            "disable_install_app_value" -> updateInstall()
            "disable_sms_value" -> updateMMS()
            "no_safe_boot" -> updateSafeBoot()
            "disable_back_value" -> {
                isDisableBack = dataSaverPreferences.readData("disable_back_value", false)
                updateStatusBar()
            }

            "no_config_vpn" -> updateVPN()
            "no_user_switch" -> updateUserSwitch()
            "screen_rotation_value" -> try {
                //实时更改默认切换时的旋转
                rotation = dataSaverPreferences.readData("screen_rotation_value", 0)
                Settings.System.putInt(contentResolver, USER_ROTATION, rotation)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "auto_power_level_value" -> autoPowerLevel = dataSaverPreferences.readData("auto_power_level_value", 20)
            "disable_phone_call_value" -> updatePhoneCall()
            "disable_bluetooth_value" -> updateBluetooth(bluetoothAdapter?.state ?: BluetoothAdapter.STATE_OFF)
            "disable_camera_value" -> updateCamera()
            "disable_gps_value" -> updateGPS()
            "disable_ethernet_value" -> {}
        }
    }

    /**
     * Applies one user restriction through disableMDM, and only while the app is profile owner;
     * otherwise nothing happens. Exceptions are printed and swallowed, so one failing key does not
     * stop the caller's later calls.
     */
    private fun disable(key: String, isDisable: Boolean) {
        try {
            if (App.isActiveProfileOwner)
                disableMDM(this, App.componentName, key, isDisable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Countdown of the snooze started by Cancel; canShowDialog stays false while it runs.
     */
    private var snoozeJob: Job? = null
    /**
     * Cleared by Cancel and set again when the snooze ends. While false, low-battery broadcasts
     * still build a dialog but never show it.
     */
    private var canShowDialog = true

    /**
     * @param scope        自定义scope
     */
    private fun countDownCoroutines(
        total: Int,
        delay: Long = 1000,
        onTick: (Int)->Unit = {},
        onFinish: () -> Unit = {},
        scope: CoroutineScope = GlobalScope
    ): Job {
        // Emits total down to 0 with a pause after each value, so there are total + 1 ticks.
        // Example: total 60 with delay 1000 emits 60 to 0 and completes after about 61 seconds.
        // The first flowOn runs emission and delay on Dispatchers.Default, and the second runs
        // onCompletion and onEach on Dispatchers.Main, so the callbacks may touch views.
        // onCompletion also runs when the job is cancelled, so onFinish fires on cancel too.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(delay)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion { onFinish.invoke() }
            .onEach { onTick(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

    /**
     * 弹窗
     */
    private fun showDialog(plugged: Boolean, level: Int) {
        // Any power source (AC, USB, wireless, dock) counts as plugged. EXTRA_LEVEL is compared
        // as-is with the threshold, so with threshold 20, level 20 shows the dialog and 21 does
        // not.
        if (isAutoPowerOff && !plugged && level <= autoPowerLevel) {
            // A prompt already on screen is left alone, so repeated battery broadcasts neither
            // stack dialogs nor restart the countdown.
            if (dialog != null && dialog!!.isShowing)
                return
            val builder = AlertDialog.Builder(this)
            builder.setTitle(this.getString(R.string.shutdown_now) + "?")
            val view = View.inflate(this, R.layout.shutdown_dialog, null)
            val tips = view.findViewById<TextView>(R.id.tips)
            val attentionTime = view.findViewById<CheckBox>(R.id.attention_box)
            // The checkbox only records its state; Cancel reads it.
            attentionTime.setOnCheckedChangeListener { _, isChecked ->
                isCheckOfAttentionTime = isChecked
            }
            // Shutdown releases the wake lock and closes the dialog before shutting down. The
            // countdown is not cancelled, but its onFinish finds no showing dialog and returns.
            view.findViewById<Button>(R.id.shutdown).setOnClickListener {
                releaseWakeLock()
                if (dialog != null)
                    dialog!!.dismiss()
                shutdown()
            }
            // Cancel snoozes for 30 * 60 = 1800 seconds when the box is checked, or 30 seconds
            // otherwise. The wake lock is released first so countTime can take a new one, since
            // acquireWakeLock does nothing while a lock is held. The dialog is dismissed before
            // job.cancel, because cancelling runs onFinish, which then finds no showing dialog and
            // skips shutdown.
            view.findViewById<Button>(R.id.cancel).setOnClickListener {
                releaseWakeLock()
                canShowDialog = false
                snoozeJob = if (isCheckOfAttentionTime) {
                    countTime(30 * 60)
                } else {
                    countTime(30)
                }
                if (dialog != null)
                    dialog!!.dismiss()
                job.cancel()

            }
            builder.setView(view)
            builder.setCancelable(false)
            dialog = builder.create()
            // TYPE_SYSTEM_ALERT gives the dialog a system window, since a Service has no activity
            // window to attach it to.
            dialog?.window?.setType(TYPE_SYSTEM_ALERT)
            // The dialog is built on each qualifying broadcast but shown only outside a snooze.
            if (canShowDialog) {
                // The 60,000 ms wake lock covers the countdown. Each tick writes the remaining
                // seconds into tips, and the end of the countdown dismisses the dialog, releases
                // the lock and shuts down.
                acquireWakeLock(60 * 1000L)
                dialog?.show()
                job = countDownCoroutines(
                    60,
                    onTick = {
                        if (dialog == null || !dialog!!.isShowing)
                            return@countDownCoroutines
                        tips.text = getString(R.string.shutdown_time, it)
                    },
                    onFinish = {
                        if (dialog == null || !dialog!!.isShowing)
                            return@countDownCoroutines
                        dialog?.dismiss()
                        releaseWakeLock()

                        shutdown()
                    }
                )

            }
        } else if (dialog != null && dialog!!.isShowing) {
            // The prompt is up but the conditions no longer hold: the device is plugged in, the
            // level is above the threshold, or auto power-off is off. The dialog is closed before
            // the countdown is cancelled, so the cancel-triggered onFinish skips shutdown.
            releaseWakeLock()
            if (dialog != null)
                dialog!!.dismiss()
            job.cancel()

        }
    }

    /**
     * Runs the snooze. It holds a wake lock for time seconds (30 gives 30,000 ms), and when the
     * countdown ends it clears the checkbox state, releases the lock and allows the dialog again.
     */
    private fun countTime(time: Int): Job {
        acquireWakeLock(time * 1000L)
        return countDownCoroutines(
            time,
            onFinish = {
                isCheckOfAttentionTime = false
                releaseWakeLock()
                canShowDialog = true
            }
        )
    }

    /**
     * 获取休眠锁
     */
    private fun acquireWakeLock(time: Long) {
        // Creates and acquires a timed partial lock only when none is held, so while a lock is
        // held a new timeout is ignored. The timed acquire lets the system release the lock after
        // time milliseconds.
        if (wakeLock == null) {
            wakeLock = pm?.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                javaClass.canonicalName
            )
            wakeLock?.acquire(time)
        }
    }

    /**
     * 释放休眠锁
     */
    private fun releaseWakeLock() {
        // Clears the reference so the next acquireWakeLock creates a fresh lock.
        if (wakeLock != null) {
            wakeLock!!.release()
            wakeLock = null
        }
    }

    /**
     * Releases the preference listener and the storage, Ethernet and receiver registrations.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            App.sp.unregisterOnSharedPreferenceChangeListener(this)
            unregisterStorageListener()
            removeEthernetListener()
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each update function reads its preference at call time and passes it, with one or more
     * restriction keys, to disable. They therefore behave the same when called from initMDM and
     * from onSharedPreferenceChanged.
     */
    private fun updateInstall() = disable(DISALLOW_INSTALL_APPS, dataSaverPreferences.readData(
        "disable_install_app_value", false))

    private fun updateUninstall() = disable(DISALLOW_UNINSTALL_APPS, dataSaverPreferences.readData(
        "disable_uninstall_app_value", false))

    private fun updateRestoreFactory() = disable(DISALLOW_FACTORY_RESET, dataSaverPreferences.readData(
        "disable_restore_factory_value", false))

    /**
     * Sets both Wi-Fi restrictions. When disabling while the reported state is enabled, it also
     * switches Wi-Fi off. Clearing the preference lifts the restrictions but does not switch Wi-Fi
     * back on.
     */
    private fun updateWIFI(state: Int) {
        val isDisable =
            dataSaverPreferences.readData("disable_wifi_value", false)
        disable("no_config_wifi", isDisable)
        disable("no_add_wifi_config", isDisable)
        if (state == WifiManager.WIFI_STATE_ENABLED && isDisable) {
            if (wifiManager != null) wifiManager!!.isWifiEnabled = false
            logD("根据安全策略，禁止使用WIFI")
        }
    }

    /**
     * state comes from the adapter. Callers pass STATE_OFF when there is no adapter, so then only
     * the restriction changes. Bluetooth is turned off only while it reports STATE_ON.
     */
    private fun updateBluetooth(state: Int) {
        val isDisable =
            dataSaverPreferences.readData("disable_bluetooth_value", false)
        disable("no_config_bluetooth", isDisable)
        if (state == BluetoothAdapter.STATE_ON && isDisable) {
            if (bluetoothAdapter != null) bluetoothAdapter!!.disable()
            logD("根据安全策略，禁止使用蓝牙")
        }
    }

    private val isGPSOpen: Boolean
        /**
         * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
         *
         */
        get() {
            // From API 28 the overall location switch is checked, and before that the GPS
            // provider. In both cases an enabled network provider also counts, so the result is
            // false only when neither check passes.
            var result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                mLocationManager?.isLocationEnabled == true
            else
                mLocationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
            result = result || mLocationManager?.isProviderEnabled(
                LocationManager.NETWORK_PROVIDER) == true
            return result
        }

    private fun updateGPS() {
        val isDisable =
            dataSaverPreferences.readData("disable_gps_value", false)
        disable("no_config_location", isDisable)
        disable("no_share_location", isDisable)
        // When location is on and the policy disables it, location mode is set to off in secure
        // settings; nothing here turns it back on.
        if (isGPSOpen && isDisable) {
            Settings.Secure.putInt(contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            logD("根据安全策略，禁止使用GPS")
        }
    }

    private fun updateCamera() {
        val isDisable =
            dataSaverPreferences.readData("disable_camera_value", false)
        disable("no_camera", isDisable)
        // The camera is also disabled through setCameraDisabled, gated on profile ownership like
        // disable.
        if (App.isActiveProfileOwner)
            setCameraDisabled(this, App.componentName, isDisable)
    }

    private fun updateMicrophone() {
        val isDisable =
            dataSaverPreferences.readData("disable_microphone_value", false)
        disable("disallow_microphone_toggle", isDisable)
        disable("no_unmute_microphone", isDisable)
    }

    private fun updateScreenShot() {
        val isDisable =
            dataSaverPreferences.readData("disable_screen_shot_value", false)
        disable("no_content_capture", isDisable)
        // Screen capture is also blocked through setScreenCaptureDisabled, gated on profile
        // ownership like disable.
        if (App.isActiveProfileOwner)
            setScreenCaptureDisabled(this, App.componentName, isDisable)
    }

    private fun updatePhoneCall() = disable("no_outgoing_calls", dataSaverPreferences.readData(
        "disable_phone_call_value", false))

    private fun updateData() {
        val isDisable =
            dataSaverPreferences.readData("disable_data_value", false)
        // no_system_error_dialogs is applied only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            disable("no_system_error_dialogs", isDisable)
        }
        disable("no_config_mobile_networks", isDisable)
        disable("no_data_roaming", isDisable)
        // mobile_data is read with a default of 0, so a missing setting counts as off and mobile
        // data is not touched.
        if (Settings.Secure.getInt(contentResolver, "mobile_data", 0) == 1 && isDisable) {
            if (tm != null) tm!!.isDataEnabled = false
            logD("根据安全策略，禁止使用数据流量")
        }
    }

    private fun updateAP() {
        val isDisable =
            dataSaverPreferences.readData("disable_hot_spot_value", false)
        disable("no_config_tethering", isDisable)
        // Only switches the hotspot off. Clearing the preference lifts the tethering restriction
        // but does not turn the hotspot back on.
        if (!isHotSpotDisabled(this) && isDisable) {
            setHotSpotDisabled(this, true)
            logD("根据安全策略，禁止使用热点")
        }
    }

    private fun updateResetNetwork() = disable("no_network_reset", dataSaverPreferences.readData(
        "disable_reset_network", false))

    private fun updateFileTransfer() = disable(DISALLOW_USB_FILE_TRANSFER, dataSaverPreferences.readData(
        "no_usb_file_transfer", false))

    private fun updateAirplaneMode() = disable("no_airplane_mode", dataSaverPreferences.readData(
        "no_airplane_mode", false))

    private fun updateCellBroadcasts() = disable("no_config_cell_broadcasts", dataSaverPreferences.readData(
        "no_config_cell_broadcasts", false))

    private fun updateVPN() = disable("no_config_vpn", dataSaverPreferences.readData(
        "no_config_vpn", false))

    private fun updateSafeBoot() = disable(DISALLOW_SAFE_BOOT, dataSaverPreferences.readData(
        "no_safe_boot", false))

    /**
     * One preference sets both the per-user and the device-wide unknown-sources restrictions.
     */
    private fun updateInstallUnknown() {
        val isDisable =
            dataSaverPreferences.readData("no_install_unknown_sources", false)
        disable(DISALLOW_INSTALL_UNKNOWN_SOURCES, isDisable)
        disable(DISALLOW_INSTALL_UNKNOWN_SOURCES_GLOBALLY, isDisable)
    }

    /**
     * The same preference both restricts SMS and is passed to hiddenAPP for the two messaging
     * packages.
     */
    private fun updateMMS() {
        disable("no_sms", dataSaverPreferences.readData("disable_sms_value", false))
        hiddenAPP("com.android.mms.service", dataSaverPreferences.readData("disable_sms_value", false))
        hiddenAPP("com.android.mms", dataSaverPreferences.readData("disable_sms_value", false))
    }

    /**
     * One preference controls adding, removing and switching users together.
     */
    private fun updateUserSwitch() {
        val isDisable =
            dataSaverPreferences.readData("no_user_switch", false)
        disable("no_add_user", isDisable)
        disable("no_remove_user", isDisable)
        disable("no_user_switch", isDisable)
    }

    /**
     * Binding is not supported, so null is returned and the service runs only as a started
     * service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Reads the plug source and level from each battery broadcast; an EXTRA_PLUGGED of 0 means on
     * battery. A missing level reads as 0, which is at or below any non-negative threshold.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == Intent.ACTION_BATTERY_CHANGED && intent != null) {
                showDialog(
                    intent.getIntExtra(
                        BatteryManager.EXTRA_PLUGGED,
                        0
                    ) != 0,
                    intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                )
            }
        }
    }

    companion object {
        /**
         * Id of the notification channel created in startForeground.
         */
        private const val CHANNEL_ID = "X"
    }
}
