/*
 * Holds typed references to the views of a screen whose root is a LinearLayout, and updates no
 * data, since it has no variables or observed fields. A static table pairs each view id with a
 * slot number. The public constructor has mapBindings walk the inflated tree into a 167-slot
 * array, and the second constructor casts those slots to their widget types and passes them to the
 * superclass. One dirty-flag word, guarded by this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. Construction ends by tagging the root and
 * requesting one rebind pass.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qimiguo.waze.R;

/**
 * Adds no logic of its own beyond the slot table, the two constructors and the dirty-flag
 * bookkeeping that the data binding runtime calls into; every view field it fills is declared on
 * FragmentSearch4Binding.
 */
public class FragmentSearch4BindingImpl extends FragmentSearch4Binding  {

    /**
     * Passed to mapBindings as the included-layout table; null means no nested layout gets its own
     * binding, so every child view is looked up by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block below and shared by every instance; mapBindings reads it to
     * decide which slot each id-bearing view lands in.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The keys are view ids and the values are slot indices 1 to 166 in the array mapBindings
        // returns. Slot 0 is never put here because mapBindings reserves it for the root view,
        // which the constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value must be unique and below the 167 passed to mapBindings. Two ids sharing a
        // slot would leave one view unreferenced, and a value of 167 or more would fall outside
        // the array.
        sViewsWithIds.put(R.id.toolbab, 1);
        sViewsWithIds.put(R.id.imgClickFinish, 2);
        sViewsWithIds.put(R.id.mTitle, 3);
        sViewsWithIds.put(R.id.nearbtn, 4);
        sViewsWithIds.put(R.id.imgChecks, 5);
        sViewsWithIds.put(R.id.rootview, 6);
        sViewsWithIds.put(R.id.tcClickCity, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvClickPosition, 9);
        sViewsWithIds.put(R.id.linNearBarRight, 10);
        sViewsWithIds.put(R.id.tvTextWeather, 11);
        sViewsWithIds.put(R.id.tvTextWeather2, 12);
        sViewsWithIds.put(R.id.tvTextWeather3, 13);
        sViewsWithIds.put(R.id.imgNots, 14);
        sViewsWithIds.put(R.id.msclicks, 15);
        sViewsWithIds.put(R.id.jdclicks, 16);
        sViewsWithIds.put(R.id.gyclicks, 17);
        sViewsWithIds.put(R.id.zlclicks, 18);
        sViewsWithIds.put(R.id.tvyh2, 19);
        sViewsWithIds.put(R.id.tvcs2, 20);
        sViewsWithIds.put(R.id.tvGjz2, 21);
        sViewsWithIds.put(R.id.tvxd2, 22);
        sViewsWithIds.put(R.id.tvcx2, 23);
        sViewsWithIds.put(R.id.tvcs3, 24);
        sViewsWithIds.put(R.id.tvdyy2, 25);
        sViewsWithIds.put(R.id.tvxy2, 26);
        sViewsWithIds.put(R.id.relClickMsTitle, 27);
        sViewsWithIds.put(R.id.arrowMs, 28);
        sViewsWithIds.put(R.id.relClickMsTitleLine, 29);
        sViewsWithIds.put(R.id.linMs1, 30);
        sViewsWithIds.put(R.id.tvMs, 31);
        sViewsWithIds.put(R.id.tvZc, 32);
        sViewsWithIds.put(R.id.tvHg, 33);
        sViewsWithIds.put(R.id.tvKc, 34);
        sViewsWithIds.put(R.id.linMs2, 35);
        sViewsWithIds.put(R.id.tvSk, 36);
        sViewsWithIds.put(R.id.tvNc, 37);
        sViewsWithIds.put(R.id.tvZzc, 38);
        sViewsWithIds.put(R.id.tvJb, 39);
        sViewsWithIds.put(R.id.linMs3, 40);
        sViewsWithIds.put(R.id.tvKft, 41);
        sViewsWithIds.put(R.id.tvXc, 42);
        sViewsWithIds.put(R.id.relClickJdTitle, 43);
        sViewsWithIds.put(R.id.imgJd, 44);
        sViewsWithIds.put(R.id.arrowJd, 45);
        sViewsWithIds.put(R.id.relClickJdTitleLine, 46);
        sViewsWithIds.put(R.id.linJd1, 47);
        sViewsWithIds.put(R.id.tvJd, 48);
        sViewsWithIds.put(R.id.tvGy, 49);
        sViewsWithIds.put(R.id.tvMsgj, 50);
        sViewsWithIds.put(R.id.tvFjq, 51);
        sViewsWithIds.put(R.id.linJd2, 52);
        sViewsWithIds.put(R.id.tvDjc, 53);
        sViewsWithIds.put(R.id.tvDwy, 54);
        sViewsWithIds.put(R.id.tvZwy, 55);
        sViewsWithIds.put(R.id.tvBwg, 56);
        sViewsWithIds.put(R.id.linZs1, 57);
        sViewsWithIds.put(R.id.relClickZsTitle, 58);
        sViewsWithIds.put(R.id.imgZs, 59);
        sViewsWithIds.put(R.id.arrowZs, 60);
        sViewsWithIds.put(R.id.relClickZsTitleLine, 61);
        sViewsWithIds.put(R.id.linZs111, 62);
        sViewsWithIds.put(R.id.tvJd2, 63);
        sViewsWithIds.put(R.id.tvBg, 64);
        sViewsWithIds.put(R.id.tvKjjd, 65);
        sViewsWithIds.put(R.id.tvXjjd, 66);
        sViewsWithIds.put(R.id.linZs222, 67);
        sViewsWithIds.put(R.id.tvTjjd, 68);
        sViewsWithIds.put(R.id.tvQnls, 69);
        sViewsWithIds.put(R.id.tvGyjd, 70);
        sViewsWithIds.put(R.id.relClickGwTitle, 71);
        sViewsWithIds.put(R.id.imgGw, 72);
        sViewsWithIds.put(R.id.arrowGw, 73);
        sViewsWithIds.put(R.id.relClickGwTitleLine, 74);
        sViewsWithIds.put(R.id.linGw1, 75);
        sViewsWithIds.put(R.id.tvGw, 76);
        sViewsWithIds.put(R.id.tvSc, 77);
        sViewsWithIds.put(R.id.tvGwzx, 78);
        sViewsWithIds.put(R.id.tvDxcs, 79);
        sViewsWithIds.put(R.id.linGw2, 80);
        sViewsWithIds.put(R.id.tvBxj, 81);
        sViewsWithIds.put(R.id.tvWdgc, 82);
        sViewsWithIds.put(R.id.tvWem, 83);
        sViewsWithIds.put(R.id.tv24, 84);
        sViewsWithIds.put(R.id.linGw3, 85);
        sViewsWithIds.put(R.id.tvbgyp, 86);
        sViewsWithIds.put(R.id.tvtyyp, 87);
        sViewsWithIds.put(R.id.tvmy, 88);
        sViewsWithIds.put(R.id.tvjlf, 89);
        sViewsWithIds.put(R.id.relClickShTitle, 90);
        sViewsWithIds.put(R.id.imgSh, 91);
        sViewsWithIds.put(R.id.arrowSh, 92);
        sViewsWithIds.put(R.id.relClickShTitleLine, 93);
        sViewsWithIds.put(R.id.linSh1, 94);
        sViewsWithIds.put(R.id.tvYy, 95);
        sViewsWithIds.put(R.id.tvCs, 96);
        sViewsWithIds.put(R.id.tvYd, 97);
        sViewsWithIds.put(R.id.tvCs2, 98);
        sViewsWithIds.put(R.id.linSh2, 99);
        sViewsWithIds.put(R.id.tvCsc, 100);
        sViewsWithIds.put(R.id.tvKd, 101);
        sViewsWithIds.put(R.id.tvWjd, 102);
        sViewsWithIds.put(R.id.tvZxg, 103);
        sViewsWithIds.put(R.id.linSh3, 104);
        sViewsWithIds.put(R.id.tvSd, 105);
        sViewsWithIds.put(R.id.tvTyg, 106);
        sViewsWithIds.put(R.id.tvxx, 107);
        sViewsWithIds.put(R.id.relClickCxTitle, 108);
        sViewsWithIds.put(R.id.imgCx, 109);
        sViewsWithIds.put(R.id.arrowCx, 110);
        sViewsWithIds.put(R.id.relClickCxTitleLine, 111);
        sViewsWithIds.put(R.id.linCx1, 112);
        sViewsWithIds.put(R.id.tvJyz, 113);
        sViewsWithIds.put(R.id.tvDtz, 114);
        sViewsWithIds.put(R.id.tvTcc, 115);
        sViewsWithIds.put(R.id.tvGjz, 116);
        sViewsWithIds.put(R.id.linCx2, 117);
        sViewsWithIds.put(R.id.tvQcz, 118);
        sViewsWithIds.put(R.id.tvJqz, 119);
        sViewsWithIds.put(R.id.tvFwq, 120);
        sViewsWithIds.put(R.id.tvCdz, 121);
        sViewsWithIds.put(R.id.linCx3, 122);
        sViewsWithIds.put(R.id.tvGtz, 123);
        sViewsWithIds.put(R.id.tvHcz, 124);
        sViewsWithIds.put(R.id.relClickYhTitle, 125);
        sViewsWithIds.put(R.id.imgYh, 126);
        sViewsWithIds.put(R.id.arrowYh, 127);
        sViewsWithIds.put(R.id.relClickYhTitleLine, 128);
        sViewsWithIds.put(R.id.linYh1, 129);
        sViewsWithIds.put(R.id.tvYh, 130);
        sViewsWithIds.put(R.id.tvATM, 131);
        sViewsWithIds.put(R.id.tvZgyh, 132);
        sViewsWithIds.put(R.id.tvJsyh, 133);
        sViewsWithIds.put(R.id.linYh2, 134);
        sViewsWithIds.put(R.id.tvGsyh, 135);
        sViewsWithIds.put(R.id.tvZsyh, 136);
        sViewsWithIds.put(R.id.tvNyyh, 137);
        sViewsWithIds.put(R.id.tvJtyh, 138);
        sViewsWithIds.put(R.id.linYh3, 139);
        sViewsWithIds.put(R.id.tvZgyz, 140);
        sViewsWithIds.put(R.id.tvPayh, 141);
        sViewsWithIds.put(R.id.relClickYlTitle, 142);
        sViewsWithIds.put(R.id.imgYl, 143);
        sViewsWithIds.put(R.id.arrowYl, 144);
        sViewsWithIds.put(R.id.relClickYlTitleLine, 145);
        // The constructor's indexes depend on these numbers. Changing a value here without
        // changing the matching bindings[...] index below hands the wrong view, or a view of the
        // wrong class, to the superclass.
        sViewsWithIds.put(R.id.linYl1, 146);
        sViewsWithIds.put(R.id.tvXxyl, 147);
        sViewsWithIds.put(R.id.tvWb, 148);
        sViewsWithIds.put(R.id.tvXy, 149);
        sViewsWithIds.put(R.id.tvZl, 150);
        sViewsWithIds.put(R.id.linYl2, 151);
        sViewsWithIds.put(R.id.tvDyy, 152);
        sViewsWithIds.put(R.id.tvAm, 153);
        sViewsWithIds.put(R.id.tvKTV, 154);
        sViewsWithIds.put(R.id.tvYly, 155);
        sViewsWithIds.put(R.id.root2, 156);
        sViewsWithIds.put(R.id.returnFinish, 157);
        sViewsWithIds.put(R.id.etAddress, 158);
        sViewsWithIds.put(R.id.ivClear, 159);
        sViewsWithIds.put(R.id.tvSearchs, 160);
        sViewsWithIds.put(R.id.cardResult, 161);
        sViewsWithIds.put(R.id.algint4, 162);
        sViewsWithIds.put(R.id.searListView, 163);
        sViewsWithIds.put(R.id.linNotDatas, 164);
        sViewsWithIds.put(R.id.algiimg23, 165);
        sViewsWithIds.put(R.id.addLine, 166);
    }
    /**
     * Starts as -1L, every bit set, so hasPendingBindings reports true from creation until the
     * first executeBindings clears it. Only bit 0x1 is ever set again afterwards, by
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Entry point for inflation-time creation: it builds the slot array from the view tree and
     * delegates to the array constructor.
     */
    public FragmentSearch4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 167 is the array length: slot 0 for the root plus slots 1 to 166 from sViewsWithIds.
        // mapBindings puts each view whose id is in the table into its slot. A slot whose id is
        // not found stays null, and the cast in the next constructor still yields a null field for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 167, sIncludes, sViewsWithIds));
    }
    /**
     * Expects an array laid out by mapBindings with the same table. The position of each value
     * below is fixed by the superclass constructor's parameter order, not by the slot numbers.
     */
    public FragmentSearch4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reacting. Each following argument is one slot cast to its widget type. For example, the
        // first is bindings[166], the view the table paired with R.id.addLine, taken as a
        // LinearLayout. If a slot holds a view of another class the cast throws
        // ClassCastException. If two same-typed slots were swapped, the wrong view would be
        // assigned without any error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[166]
            , (android.widget.ImageView) bindings[165]
            , (android.widget.TextView) bindings[162]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[144]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.RelativeLayout) bindings[161]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[158]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[109]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[126]
            , (android.widget.ImageView) bindings[143]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[159]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[122]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[164]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.LinearLayout) bindings[134]
            , (android.widget.LinearLayout) bindings[139]
            , (android.widget.LinearLayout) bindings[146]
            , (android.widget.LinearLayout) bindings[151]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.view.View) bindings[111]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.view.View) bindings[74]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.view.View) bindings[46]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[29]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.view.View) bindings[93]
            , (android.widget.RelativeLayout) bindings[125]
            , (android.view.View) bindings[128]
            , (android.widget.RelativeLayout) bindings[142]
            , (android.view.View) bindings[145]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.view.View) bindings[61]
            , (android.widget.ImageView) bindings[157]
            , (android.widget.LinearLayout) bindings[156]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.renvitec.dd2002.view.LoadMoreListView) bindings[163]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[105]
            , (android.widget.ImageView) bindings[160]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the root passed to the public constructor. It is kept here as a LinearLayout,
        // separately from the superclass fields, because no table entry covers it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears whatever tag the root carried from inflation before setRootTag below marks it for
        // this binding.
        this.mboundView0.setTag(null);

        // Links the root view to this binding so it can later be found from the view. It runs
        // after every field is assigned, so a lookup never returns a half-built binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind. Without it the flags would stay
        // at -1L until something else invalidated the binding.
        invalidateAll();
    }

    /**
     * Called at the end of construction and by the runtime whenever all bindings must be
     * refreshed. It sets the flag under the lock, then requests the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1 is the only bit this class uses. After
                // this call the word is exactly 1 whatever it held before, including the initial
                // -1L.
                mDirtyFlags = 0x1L;
        }
        // Left outside the synchronized block so the lock is not held while the superclass
        // schedules work. The scheduled pass ends up in executeBindings, which resets the flags to
        // 0.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. It is true after construction or invalidateAll, and
     * false once executeBindings has run and nothing has invalidated the binding since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so both the initial -1L and the 0x1 set by invalidateAll
            // give true. The read is inside the lock so it sees the latest write made by another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variableId as accepted and stores nothing, because this class keeps no
     * variable fields. A caller that checks the return value cannot tell from it whether the id
     * means anything to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The flag is never set to false on any path, so the method returns true for every id and
        // every value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable local fields registered in the constructor, there is no field change to
     * handle. Returning false tells the runtime that nothing needs to be rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The rebind pass requested by invalidateAll. It writes nothing to any view, because no view
     * here is driven by an expression. Its only effect is to clear the dirty state so
     * hasPendingBindings turns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use. An
            // invalidateAll that runs after this point sets the word back to 1 and schedules
            // another pass, so no request is lost.
            mDirtyFlags = 0;
        }
    }
}
