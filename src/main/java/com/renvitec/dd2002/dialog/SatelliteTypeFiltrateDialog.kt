/*
 * Shows a dialog that lists eight satellite systems, lets the user toggle rows, and reports the
 * chosen constellation numbers. Incoming constellation numbers are first mapped to row positions.
 * The selection is kept as row positions while the dialog is open. On confirm, those positions are
 * mapped back through the row list to constellation numbers. The adapter reads the shared
 * selection list to tint rows, so every toggle is followed by a full redraw.
 */
package com.renvitec.dd2002.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qimiguo.waze.R
import com.renvitec.dd2002.databinding.DialogSatelliteTypeFiltrateBinding
import com.renvitec.dd2002.entity.SatelliteTypeInfo

class SatelliteTypeFiltrateDialog(context: Context, val selectedSatelliteType: List<Int>) : Dialog(context, R.style.dialog_translation), View.OnClickListener {

    private val satelliteTypeData = arrayListOf<SatelliteTypeInfo>()
    /**
     * Selected row indexes into satelliteTypeData, in the order they were chosen; this order
     * becomes the order of the confirmed result.
     */
    private val selectedPosition = arrayListOf<Int>()
    private var callback: OnSelectorCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val binding = DialogSatelliteTypeFiltrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = this
        }
        initRecyclerView(binding)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    private fun initRecyclerView(binding: DialogSatelliteTypeFiltrateBinding) {
        satelliteTypeData.add(SatelliteTypeInfo("北斗卫星导航系统 ( 中国 )", 5))
        satelliteTypeData.add(SatelliteTypeInfo("全球定位系统 ( 美国 )", 1))
        satelliteTypeData.add(SatelliteTypeInfo("格洛纳斯系统 ( 俄罗斯 )", 3))
        satelliteTypeData.add(SatelliteTypeInfo("伽利略定位系统 ( 欧盟 )", 6))
        satelliteTypeData.add(SatelliteTypeInfo("准天顶卫星系统 ( 日本 )", 4))
        satelliteTypeData.add(SatelliteTypeInfo("印度区域导航卫星系统 ( 印度 )", 7))
        satelliteTypeData.add(SatelliteTypeInfo("星基增强系统", 2))
        satelliteTypeData.add(SatelliteTypeInfo("未知卫星", 0))
        // Maps each constellation number to the row that holds it, for example 5 goes to row 0 and
        // 0 to row 7; numbers outside 0..7 match no branch and are dropped.
        selectedSatelliteType.forEach {
            when (it) {
                0 -> selectedPosition.add(7)
                1 -> selectedPosition.add(1)
                2 -> selectedPosition.add(6)
                3 -> selectedPosition.add(2)
                4 -> selectedPosition.add(4)
                5 -> selectedPosition.add(0)
                6 -> selectedPosition.add(3)
                7 -> selectedPosition.add(5)
            }
        }
        val adapter = RecyclerAdapter(R.layout.item_satellite_type_filtrate, satelliteTypeData)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Toggles the tapped row. On an ArrayList<Int> Kotlin's remove(position) removes by value,
        // not by index.
        adapter.setOnItemClickListener { _, _, position ->
            if (!selectedPosition.contains(position)) {
                selectedPosition.add(position)
            } else {
                selectedPosition.remove(position)
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvConfirm -> {
                // An empty selection keeps the dialog open with a prompt instead of reporting an
                // empty list.
                if (selectedPosition.size == 0) {
                    Toast.makeText(context, "请选择卫星系统类型", Toast.LENGTH_SHORT).show()
                    return
                }
                val list = ArrayList<Int>()
                // The result follows selection order, not row order: tapping row 6 and then row 0
                // gives [2, 5].
                selectedPosition.forEach {
                    list.add(satelliteTypeData[it].constellationNo)
                }
                // Without a listener the choice is discarded, but the dialog still closes.
                callback?.onSelected(list)
                dismiss()
            }
        }
    }

    inner class RecyclerAdapter(layoutResId: Int, data: MutableList<SatelliteTypeInfo>) : BaseQuickAdapter<SatelliteTypeInfo, BaseViewHolder>(layoutResId, data) {
        public override fun convert(holder: BaseViewHolder, item: SatelliteTypeInfo) {
            holder.setText(R.id.tvName, item.name)
            // indexOf finds the row's position by equality, which for the plain SatelliteTypeInfo
            // class means the same instance. Selected rows get an opaque tint and the others a
            // transparent background.
            holder.itemView.setBackgroundColor(if (selectedPosition.contains(data.indexOf(item))) 0xFFDCE8FB.toInt() else 0)
        }
    }

    /**
     * Returns the dialog itself so the call can be chained before show().
     */
    fun setListener(callback: OnSelectorCallback): SatelliteTypeFiltrateDialog {
        this.callback = callback
        return this
    }

    interface OnSelectorCallback {
        fun onSelected(satelliteType: List<Int>)
    }

}
