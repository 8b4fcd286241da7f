package es.melrevex.group.presentationlayer.utils

import androidx.recyclerview.widget.RecyclerView

object GridLayoutDinamicColums {
    private const val DP_STANDAR_COLUM = 200

    fun getColumsbyDp(rv: RecyclerView): Int {
        val displayMetrics = rv.context.resources.displayMetrics
        // The width is converted to dp and divided by 200. For example, 1080 px at density 2.75 is
        // about 392 dp, which gives 1 column.
        var colums = (displayMetrics.widthPixels / displayMetrics.density / DP_STANDAR_COLUM).toInt()
        // Puede ser que el dipositivo no tenga el tamaño especifico
        // tendria una columna
        if (colums == 0 || colums == 1) colums = 2
        // Limito entre dos y 5 columnas
        if (colums < 2 || colums > 5) colums = 5
        return colums
    }
}
