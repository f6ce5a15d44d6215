/*
 * Starts MySystemService as a foreground service and hosts all pages in one navigation graph. It
 * provides App.dataSaverPreferences as LocalDataSaver, so rememberDataSaverState calls in the
 * pages use the shared preferences. MainNavHost maps each route to its page and hands every page
 * the same goto lambda; pages get no NavController.
 */
package com.android.x

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.ContextCompat
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.android.x.app.App
import com.android.x.compose.ui.PageApnEdit
import com.android.x.compose.ui.PageApnList
import com.android.x.compose.ui.PageAutoShutdown
import com.android.x.compose.ui.PageDisableService
import com.android.x.compose.ui.PageKeyMap
import com.android.x.compose.ui.PageMDM
import com.android.x.compose.ui.PageOTA
import com.android.x.compose.ui.PageScreenRotate
import com.android.x.compose.ui.keymap.AddBroadcast
import com.android.x.compose.ui.keymap.BroadcastList
import com.android.x.compose.ui.keymap.SetBroadcast
import com.android.x.compose.ui.keymap.SetKeyMap
import com.android.x.other.navigateWithCall
import com.funny.data_saver.core.LocalDataSaver

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, before setContent; ContextCompat chooses startForegroundService
        // or startService by API level.
        ContextCompat.startForegroundService(this, Intent(this, MySystemService::class.java))
        setContent {
            // App.onCreate has already set this lateinit, since the Application is created before
            // any activity.
            CompositionLocalProvider(LocalDataSaver provides App.dataSaverPreferences) {
                MaterialTheme {
                    Surface { MainNavHost() }
                }
            }
        }
    }
}

@Composable
private fun MainNavHost() {
    val navController = rememberNavController()
    // "back" (key map pages) goes back as "home" does; a route already on the back stack is returned to.
    val goto: (String) -> Unit = {
        val route = if (it == "back") HomeItem.HOME else it
        if (route == HomeItem.HOME || !navController.popBackStack(route, false)) navController.navigateWithCall(route)
    }
    // Example: from apn_list, goto("mdm") finds no mdm entry on the back stack and navigates;
    // goto("apn_list") from an edit page pops back to the existing list instead of stacking a
    // second one. HOME is always navigated to, never popped to.
    NavHost(navController, startDestination = HomeItem.HOME) {
        composable(HomeItem.HOME) { Home(goto) }
        composable(HomeItem.MDM) { PageMDM(goto) }
        composable(HomeItem.AUTO_SHUTDOWN) { PageAutoShutdown(goto) }
        composable(HomeItem.DISABLE_SERVICE) { PageDisableService(goto) }
        composable(HomeItem.OTA) { PageOTA(goto = goto) }
        composable(HomeItem.SCREEN_ROTATE) { PageScreenRotate(goto) }
        composable(HomeItem.APN) { PageApnList(goto) }
        // A missing id becomes "-1", the same value loadApnEdit treats as a new APN.
        composable("apn_edit/{id}") { PageApnEdit(goto, it.arguments?.getString("id") ?: "-1") }
        composable(HomeItem.KEY_MAP) { PageKeyMap(goto = goto) }
        // Typed as Int, so the route carries a number, as in key_map_set_key/24; -1 is used only
        // when no arguments bundle is present.
        composable("key_map_set_key/{keycode}", listOf(navArgument("keycode") { type = NavType.IntType })) {
            SetKeyMap(keycodeSearch = it.arguments?.getInt("keycode") ?: -1, goto = goto)
        }
        // The same pattern with a Long id; -1 again only when arguments are absent.
        composable("key_map_set_broadcast/{id}", listOf(navArgument("id") { type = NavType.LongType })) {
            SetBroadcast(id = it.arguments?.getLong("id") ?: -1, goto = goto)
        }
        composable("manager_broadcast") { BroadcastList(goto = goto) }
        // The pattern becomes add_broadcast/{action}; the action arrives as a string, "-1" when
        // absent.
        composable(HomeItem.ADDBROADCAST + "{action}") { AddBroadcast(it.arguments?.getString("action") ?: "-1", goto = goto) }
    }
}
