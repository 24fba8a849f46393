/*
 * Opens one 1100 by 800 dp window titled with the fitting rules' name and shows TournamentWindow
 * inside a Material theme; closing the window exits the application.
 */
package ixlavik

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.*
import ixlavik.tournaments.impl.at.AtXXIIFittingRules
import ixlavik.ui.tournaments.TournamentWindow

fun main() = application {
    Window(::exitApplication, rememberWindowState(width = 1100.dp, height = 800.dp), title = AtXXIIFittingRules.name) {
        MaterialTheme { TournamentWindow() }
    }
}
