/*
 * Adds a text cell for grid rows and a shortcut tooltip that shows each pair on its own line, such
 * as Ctrl+N: New fit for the selected ship, on a raised surface.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.*
import androidx.compose.material.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.widgets.HeaderRowScope

@Composable
fun HeaderRowScope.TextCell(index: Int, text: String) = Cell(index) { Text(text) }

@Composable
fun KeyShortcutsTooltip(contents: List<Pair<String, String>>) = Surface(elevation = 4.dp) {
    Column(Modifier.padding(8.dp)) { for ((keys, action) in contents) Text("$keys: $action") }
}
