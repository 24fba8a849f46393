/*
 * Lays out grid rows: HeaderRow hands its content a HeaderRowScope, whose Cell boxes each child to
 * the width at its column index. Rows built from the same width list therefore line up as columns.
 */
package compose.widgets

import androidx.compose.foundation.layout.*
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.*
import androidx.compose.ui.unit.Dp

typealias SnackbarHostState = androidx.compose.material.SnackbarHostState

@Composable
fun DefaultTextItemContent(text: String) = Text(text)

/** A grid row whose cells each sit in a numbered column of the given widths. */
class HeaderRowScope(private val columnWidths: List<Dp>) {
    // An index outside columnWidths throws IndexOutOfBoundsException, and an empty content still
    // takes up its column's width.
    @Composable
    fun Cell(index: Int, content: @Composable () -> Unit) = Box(Modifier.width(columnWidths[index])) { content() }
}

/**
 * Builds a new scope on each composition; the scope holds nothing but the width list.
 */
@Composable
fun HeaderRow(columnWidths: List<Dp>, content: @Composable HeaderRowScope.() -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) { HeaderRowScope(columnWidths).content() }
