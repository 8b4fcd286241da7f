package es.melrevex.group.presentationlayer.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import es.melrevex.group.domainlayer.base.BaseDomainLayerBridge

/**
 * Activity of a screen whose view model [VM] (bridge [B], state [S]) is created in onCreate by
 * [initViewModel]: by default scoped to [getViewInstance]; a subclass may scope it elsewhere
 * and hand it over with [setViewModelInstanceBase].
 */
abstract class BaseMvvmActivity<VM : BaseMvvmViewModel<*, *>, B : BaseDomainLayerBridge, S : BaseState> :
    AppCompatActivity() {

    /**
     * Null until initViewModel hands a view model over; the getter throws before that.
     */
    private var viewModelInstanceBase: VM? = null

    /** The view model; read it once onCreate has run. */
    val viewModelInstance: VM
        get() = viewModelInstanceBase!!

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getViewInstance(): FragmentActivity

    fun setViewModelInstanceBase(viewModel: VM) {
        viewModelInstanceBase = viewModel
    }

    open fun initViewModel() {
        // Asks the view model store of getViewInstance(), so every request against that owner gets
        // the same instance while the owner lives.
        setViewModelInstanceBase(ViewModelProviders.of(getViewInstance()).get(getViewModelClass()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so a subclass can read viewModelInstance as soon as its
        // own super.onCreate call returns.
        initViewModel()
    }
}
