/*
 * Declares an abstract data-binding holder for a search screen. It keeps one public final
 * reference to each view the screen exposes: the search bar and result list, weather, nearby and
 * city panels, and long runs of numbered layouts, images and labels. The constructor is the only
 * place these references are set. It first passes the binding component, the root view and the
 * local field count to ViewDataBinding, then copies each view argument into its field. The class
 * declares no methods, so code that shows, hides or fills these views reads them straight from the
 * fields once construction is done.
 */
package com.renvitec.dd2002.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renvitec.dd2002.view.LoadMoreListView;

/**
 * Extending ViewDataBinding ties every reference below to the binding created for the root view
 * passed in. Because the class is abstract, the binding members ViewDataBinding leaves open must
 * come from a concrete subclass. All fields are final, so a view swap needs a new binding object
 * rather than a reassignment.
 */
public abstract class FragmentSearch4Binding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bannerLayout;
    /**
     * imageView2 through imageView9 take the same-numbered arguments one for one, in the order
     * they appear in the parameter list.
     */
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    /**
     * Set from relativeLayout10_, the slot that follows the ImageView run imageView2_ to
     * imageView9_ in the parameter list.
     */
    @NonNull
    public final RelativeLayout cardResultLayout;
    /**
     * The only editable view in the binding. It is typed as AppCompatEditText and filled from
     * appCompatEditText11_, so callers can read and change the search text through it without a
     * cast.
     */
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final TextView textView12;
    /**
     * ivNearbyCheck and ivBack take imageView13_ and imageView14_, the two ImageView slots right
     * after textView12__. They are the last ImageView fields whose argument follows directly in
     * list order.
     */
    @NonNull
    public final ImageView ivNearbyCheck;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNoWeather;
    /**
     * Filled from imageView16_, the final ImageView slot before textView17_. The several ImageView
     * slots between ivBack's argument and this one are not consumed in sequence.
     */
    @NonNull
    public final ImageView ivClear;
    /**
     * Set from textView17_, the TextView slot that separates the leading ImageView run from the
     * first LinearLayout run.
     */
    @NonNull
    public final TextView textView17;

    /**
     * linearLayout18 to linearLayout28 match the same-numbered arguments one for one. All of these
     * slots share the LinearLayout type, so an inserted or dropped slot here would shift every
     * later layout into the wrong field and still compile.
     */
    @NonNull
    public final LinearLayout linearLayout18;
    @NonNull
    public final LinearLayout linearLayout19;
    @NonNull
    public final LinearLayout linearLayout20;
    @NonNull
    public final LinearLayout linearLayout21;
    @NonNull
    public final LinearLayout linearLayout22;
    @NonNull
    public final LinearLayout linearLayout23;
    @NonNull
    public final LinearLayout linearLayout24;
    @NonNull
    public final LinearLayout linearLayout25;
    @NonNull
    public final LinearLayout linearLayout26;
    @NonNull
    public final LinearLayout linearLayout27;
    @NonNull
    public final LinearLayout linearLayout28;
    /**
     * Given a descriptive name although its argument, linearLayout29_, is the numbered slot that
     * closes the run beginning at linearLayout18_.
     */
    @NonNull
    public final LinearLayout layoutWeather;
    /**
     * Taken from relativeLayout30_, the only RelativeLayout slot between the two numbered
     * LinearLayout runs.
     */
    @NonNull
    public final RelativeLayout noDatasLayout;
    /**
     * linearLayout31 through linearLayout40 are each read from the argument carrying the same
     * number. Assign them by name, not by counting positions from linearLayout31_.
     */
    @NonNull
    public final LinearLayout linearLayout31;
    @NonNull
    public final LinearLayout linearLayout32;
    @NonNull
    public final LinearLayout linearLayout33;
    @NonNull
    public final LinearLayout linearLayout34;
    @NonNull
    public final LinearLayout linearLayout35;
    @NonNull
    public final LinearLayout linearLayout36;
    @NonNull
    public final LinearLayout linearLayout37;
    @NonNull
    public final LinearLayout linearLayout38;
    @NonNull
    public final LinearLayout linearLayout39;
    @NonNull
    public final LinearLayout linearLayout40;
    /**
     * Filled from textView41_, the TextView slot that sits immediately before linearLayout42_ in
     * the parameter list.
     */
    @NonNull
    public final TextView textView41;
    /**
     * Set from linearLayout42_. It is followed by eight RelativeLayout and View pairs, from 43
     * with 44 up to 57 with 58, which the constructor assigns in the same alternating order.
     */
    @NonNull
    public final LinearLayout layoutNearby;
    /**
     * Each RelativeLayout here is paired with the plain View declared right after it. Because
     * RelativeLayout is a View, a RelativeLayout argument pushed into one of the View slots still
     * compiles, so only the pairing order keeps these fields correct.
     */
    @NonNull
    public final RelativeLayout relativeLayout43;
    @NonNull
    public final View view44;
    @NonNull
    public final RelativeLayout relativeLayout45;
    @NonNull
    public final View view46;
    @NonNull
    public final RelativeLayout relativeLayout47;
    @NonNull
    public final View view48;
    @NonNull
    public final RelativeLayout relativeLayout49;
    @NonNull
    public final View view50;
    @NonNull
    public final RelativeLayout relativeLayout51;
    @NonNull
    public final View view52;
    @NonNull
    public final RelativeLayout relativeLayout53;
    @NonNull
    public final View view54;
    @NonNull
    public final RelativeLayout relativeLayout55;
    @NonNull
    public final View view56;
    @NonNull
    public final RelativeLayout relativeLayout57;
    @NonNull
    public final View view58;


    /**
     * Filled from imageView59_, the first slot after the last RelativeLayout and View pair.
     */
    @NonNull
    public final ImageView returnFinishImage;
    /**
     * searchBar takes linearLayout60_. It sits between returnFinishImage's slot and the scroll
     * container's slot.
     */
    @NonNull
    public final LinearLayout searchBar;
    /**
     * The only NestedScrollView in the binding, filled from nestedScrollView61_. Its type is the
     * one that lets a caller use scroll-specific methods without a cast.
     */
    @NonNull
    public final NestedScrollView mainPanel;
    /**
     * Typed as the app's own LoadMoreListView rather than a platform list and filled from
     * loadMoreListView62_. It is the only field of that type, so list paging code can reach it
     * directly.
     */
    @NonNull
    public final LoadMoreListView resultListView;
    /**
     * Set from linearLayout63_, the last LinearLayout slot before titleBar.
     */
    @NonNull
    public final LinearLayout layoutCity;


    /**
     * Filled from relativeLayout64_. After it comes an unbroken run of fifty TextView slots,
     * textView65_ through textView114_, where only tvLocate and tvCity carry descriptive field
     * names.
     */
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView textView65;
    @NonNull
    public final TextView textView66;
    @NonNull
    public final TextView textView67;
    @NonNull
    public final TextView textView68;
    @NonNull
    public final TextView textView69;
    @NonNull
    public final TextView textView70;
    @NonNull
    public final TextView textView71;
    /**
     * Filled from textView72_, the eighth slot of that TextView run, counting textView65_ as the
     * first. Every neighbour is a TextView, so a miscounted slot would quietly bind a numbered
     * label here instead.
     */
    @NonNull
    public final TextView tvLocate;
    @NonNull
    public final TextView textView73;
    @NonNull
    public final TextView textView74;
    @NonNull
    public final TextView textView75;
    @NonNull
    public final TextView textView76;
    @NonNull
    public final TextView textView77;
    @NonNull
    public final TextView textView78;
    @NonNull
    public final TextView textView79;
    @NonNull
    public final TextView textView80;
    @NonNull
    public final TextView textView81;
    @NonNull
    public final TextView textView82;
    @NonNull
    public final TextView textView83;
    @NonNull
    public final TextView textView84;
    @NonNull
    public final TextView textView85;
    @NonNull
    public final TextView textView86;
    @NonNull
    public final TextView textView87;
    @NonNull
    public final TextView textView88;
    @NonNull
    public final TextView textView89;
    @NonNull
    public final TextView textView90;
    @NonNull
    public final TextView textView91;
    @NonNull
    public final TextView textView92;
    @NonNull
    public final TextView textView93;
    @NonNull
    public final TextView textView94;
    @NonNull
    public final TextView textView95;
    @NonNull
    public final TextView textView96;
    @NonNull
    public final TextView textView97;
    @NonNull
    public final TextView textView98;
    @NonNull
    public final TextView textView99;
    @NonNull
    public final TextView textView100;
    @NonNull
    public final TextView textView101;
    @NonNull
    public final TextView textView102;
    @NonNull
    public final TextView textView103;
    @NonNull
    public final TextView textView104;
    @NonNull
    public final TextView textView105;
    @NonNull
    public final TextView textView106;
    /**
     * Filled from textView107_, the 43rd TextView slot after titleBar's argument. It breaks the
     * numeric field naming in the middle of the run, while the arguments around it stay numbered.
     */
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView textView108;
    @NonNull
    public final TextView textView109;
    @NonNull
    public final TextView textView110;
    @NonNull
    public final TextView textView111;
    @NonNull
    public final TextView textView112;
    @NonNull
    public final TextView textView113;

    /**
     * The last field of the run that starts at textView65. Its argument, textView114_, is the
     * final slot of that run in the parameter list.
     */
    @NonNull
    public final TextView textView114;


    /**
     * The only ImageView field declared after returnFinishImage, filled from imageView115_. It is
     * the single non-TextView slot between the two long TextView runs.
     */
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final TextView textView116;
    @NonNull
    public final TextView textView117;
    /**
     * tvWeatherReportTime, tvWeatherTemperature and tvWeatherCondition take textView118_,
     * textView119_ and textView120_. These are the third to fifth slots after searchImage's
     * argument, following textView116_ and textView117_.
     */
    @NonNull
    public final TextView tvWeatherReportTime;
    @NonNull
    public final TextView tvWeatherTemperature;
    @NonNull
    public final TextView tvWeatherCondition;
    /**
     * From textView121 to textView155, each field takes the argument with its own number, so these
     * final 35 slots line up one for one.
     */
    @NonNull
    public final TextView textView121;
    @NonNull
    public final TextView textView122;
    @NonNull
    public final TextView textView123;
    @NonNull
    public final TextView textView124;
    @NonNull
    public final TextView textView125;
    @NonNull
    public final TextView textView126;
    @NonNull
    public final TextView textView127;
    @NonNull
    public final TextView textView128;
    @NonNull
    public final TextView textView129;
    @NonNull
    public final TextView textView130;
    @NonNull
    public final TextView textView131;
    @NonNull
    public final TextView textView132;
    @NonNull
    public final TextView textView133;
    @NonNull
    public final TextView textView134;
    @NonNull
    public final TextView textView135;
    @NonNull
    public final TextView textView136;
    @NonNull
    public final TextView textView137;
    @NonNull
    public final TextView textView138;
    @NonNull
    public final TextView textView139;
    @NonNull
    public final TextView textView140;
    @NonNull
    public final TextView textView141;
    @NonNull
    public final TextView textView142;
    @NonNull
    public final TextView textView143;
    @NonNull
    public final TextView textView144;
    @NonNull
    public final TextView textView145;
    @NonNull
    public final TextView textView146;
    @NonNull
    public final TextView textView147;
    @NonNull
    public final TextView textView148;
    @NonNull
    public final TextView textView149;
    @NonNull
    public final TextView textView150;
    @NonNull
    public final TextView textView151;
    @NonNull
    public final TextView textView152;
    @NonNull
    public final TextView textView153;
    @NonNull
    public final TextView textView154;
    @NonNull
    public final TextView textView155;

    /**
     * Arguments are matched by position only. Most neighbouring parameters share a type, so the
     * compiler cannot catch a caller that passes them in a different order. Any change to this
     * list must be mirrored exactly at every construction site. The parameter names do not always
     * follow the field order; for example, textView12 is filled from textView12__ and ivNoWeather
     * from imageView15_, each sitting in its own slot. Go by the assignments below, not by the
     * name sequence.
     */
    public FragmentSearch4Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout1_,ImageView imageView27_,TextView textView12_,ImageView imageView2_,ImageView imageView3_,ImageView imageView4_,ImageView imageView5_,ImageView imageView6_,ImageView imageView7_,ImageView imageView8_,ImageView  imageView9_,RelativeLayout relativeLayout10_,AppCompatEditText appCompatEditText11_,TextView textView12__,ImageView imageView13_,ImageView imageView14_,ImageView imageView20_,ImageView imageView21_,ImageView imageView22_,ImageView imageView15_,ImageView imageView23_,ImageView imageView24_,ImageView imageView25_,ImageView imageView26_,ImageView imageView16_,TextView textView17_
        ,LinearLayout linearLayout18_,LinearLayout linearLayout19_,LinearLayout linearLayout20_,LinearLayout linearLayout21_,LinearLayout linearLayout22_,LinearLayout linearLayout23_,LinearLayout linearLayout24_,LinearLayout linearLayout25_,LinearLayout linearLayout26_,LinearLayout linearLayout27_,LinearLayout linearLayout28_,LinearLayout linearLayout29_,RelativeLayout relativeLayout30_,LinearLayout linearLayout31_,LinearLayout linearLayout32_,LinearLayout linearLayout33_,LinearLayout linearLayout34_,LinearLayout linearLayout35_,LinearLayout linearLayout36_,LinearLayout linearLayout37_,LinearLayout linearLayout38_,LinearLayout linearLayout41_,LinearLayout linearLayout39_,LinearLayout linearLayout40_,TextView textView40_,TextView textView41_
        ,LinearLayout linearLayout42_,RelativeLayout relativeLayout43_,View view44_,RelativeLayout relativeLayout45_,View view46_,RelativeLayout relativeLayout47_,View view48_,RelativeLayout relativeLayout49_,View view50_,RelativeLayout relativeLayout51_,View view52_,RelativeLayout relativeLayout53_,View view54_,RelativeLayout relativeLayout55_,View view56_,RelativeLayout relativeLayout57_,View view58_,ImageView imageView59_,LinearLayout linearLayout60_,NestedScrollView nestedScrollView61_,LoadMoreListView loadMoreListView62_,LinearLayout linearLayout63_
        ,RelativeLayout relativeLayout64_,TextView textView65_,TextView textView66_,TextView textView67_,TextView textView68_,TextView textView69_,TextView textView70_,TextView textView71_,TextView textView72_,TextView textView73_,TextView textView74_,TextView textView75_,TextView textView76_,TextView textView77_,TextView textView78_,TextView textView79_,TextView textView80_,TextView textView81_,TextView textView82_,TextView textView83_,TextView textView84_,TextView textView85_,TextView textView86_,TextView textView87_,TextView textView88_,TextView textView89_,TextView textView90_,TextView textView91_,TextView textView92_,TextView textView93_,TextView textView94_,TextView textView95_,TextView textView96_,TextView textView97_,TextView textView98_
        ,TextView textView99_,TextView textView100_,TextView textView101_,TextView textView102_,TextView textView103_,TextView textView104_,TextView textView105_,TextView textView106_,TextView textView107_,TextView textView108_,TextView textView109_,TextView textView110_,TextView textView111_,TextView textView112_,TextView textView113_,TextView textView114_
        ,ImageView imageView115_,TextView textView116_,TextView textView117_,TextView textView118_,TextView textView119_,TextView textView120_,TextView textView121_,TextView textView122_,TextView textView123_,TextView textView124_,TextView textView125_,TextView textView126_,TextView textView127_,TextView textView128_,TextView textView129_,TextView textView130_,TextView textView131_,TextView textView132_,TextView textView133_,TextView textView134_,TextView textView135_,TextView textView136_,TextView textView137_,TextView textView138_,TextView textView139_,TextView textView140_,TextView textView141_,TextView textView142_,TextView textView143_,TextView textView144_,TextView textView145_,TextView textView146_,TextView textView147_,TextView textView148_,TextView textView149_,TextView textView150_,TextView textView151_
        , TextView textView152_, TextView textView153_, TextView textView154_, TextView textView155_) {
        // This call runs first, as Java requires, so ViewDataBinding has set up its state for
        // _root with _localFieldCount before any view field is stored. Each final field below must
        // then be assigned exactly once, or the class does not compile.
        super(_bindingComponent, _root, _localFieldCount);
        // The descriptive name and the numbered argument differ here. Match each field to its slot
        // by the assignment, because the field name alone gives no position.
        this.bannerLayout = linearLayout1_ ;
        this.imageView2= imageView2_;
        this.imageView3= imageView3_;
        this.imageView4= imageView4_;
        this.imageView5=imageView5_;
        this.imageView6=imageView6_;
        this.imageView7=imageView7_;
        this.imageView8=imageView8_;
        this.imageView9=imageView9_ ;
        // Every assignment from here on copies an argument reference without inspecting it. A
        // wrong or null view surfaces only when a caller later uses the field.
        this.cardResultLayout= relativeLayout10_ ;
        this.etSearch= appCompatEditText11_ ;
        this.textView12 = textView12__ ;
        this.ivNearbyCheck =  imageView13_ ;
        this.ivBack=imageView14_ ;
        this.ivNoWeather = imageView15_ ;
        this.ivClear=imageView16_ ;
        this.textView17=textView17_ ;
        this.linearLayout18=linearLayout18_ ;
        this.linearLayout19=linearLayout19_ ;
        this.linearLayout20=linearLayout20_ ;
        this.linearLayout21=linearLayout21_ ;
        this.linearLayout22=linearLayout22_ ;
        this.linearLayout23=linearLayout23_ ;
        this.linearLayout24=linearLayout24_ ;
        this.linearLayout25=linearLayout25_ ;
        this.linearLayout26=linearLayout26_ ;
        this.linearLayout27=linearLayout27_ ;
        this.linearLayout28=linearLayout28_ ;
        // The panel's field is named for its role, but it is filled from the numbered slot
        // linearLayout29_. Keep this pairing if the LinearLayout run is ever renumbered.
        this.layoutWeather=linearLayout29_ ;
        this.noDatasLayout = relativeLayout30_ ;
        this.linearLayout31=linearLayout31_ ;
        this.linearLayout32=linearLayout32_ ;
        this.linearLayout33=linearLayout33_ ;
        this.linearLayout34 = linearLayout34_ ;
        this.linearLayout35 = linearLayout35_ ;
        this.linearLayout36=linearLayout36_ ;
        this.linearLayout37=linearLayout37_ ;
        this.linearLayout38=linearLayout38_ ;
        this.linearLayout39=linearLayout39_ ;
        this.linearLayout40=linearLayout40_ ;
        this.textView41=textView41_ ;
        // layoutNearby is filled from linearLayout42_, the slot after textView41_. The alternating
        // RelativeLayout and View assignments that follow depend on this position.
        this.layoutNearby=linearLayout42_ ;
        this.relativeLayout43 = relativeLayout43_ ;
        this.view44 =  view44_ ;
        this.relativeLayout45 = relativeLayout45_ ;
        this.view46 =  view46_ ;
        this.relativeLayout47 =  relativeLayout47_ ;
        this.view48=view48_ ;
        this.relativeLayout49 = relativeLayout49_ ;
        this.view50=view50_ ;
        this.relativeLayout51=relativeLayout51_ ;
        this.view52=view52_ ;
        this.relativeLayout53=relativeLayout53_ ;
        this.view54=view54_ ;
        this.relativeLayout55=relativeLayout55_ ;
        this.view56=view56_ ;
        this.relativeLayout57=relativeLayout57_ ;
        this.view58=view58_ ;
        // returnFinishImage, searchBar, mainPanel, resultListView, layoutCity and titleBar take
        // slots 59 to 64 in turn. Each is a different view type or role, so these six slots are
        // the easiest place to confirm that the list count is still aligned.
        this.returnFinishImage=imageView59_ ;
        this.searchBar=linearLayout60_ ;
        this.mainPanel=nestedScrollView61_ ;
        this.resultListView=loadMoreListView62_ ;
        this.layoutCity=linearLayout63_ ;
        this.titleBar=relativeLayout64_ ;
        this.textView65=textView65_ ;
        this.textView66=textView66_ ;
        this.textView67=textView67_ ;
        this.textView68=textView68_ ;
        this.textView69=textView69_ ;
        this.textView70=textView70_ ;
        this.textView71=textView71_ ;
        // tvLocate is filled from textView72_ in the middle of numbered labels. A shifted TextView
        // slot above this line would move the locate text into a numbered field without any error.
        this.tvLocate=textView72_ ;
        this.textView73=textView73_ ;
        this.textView74=textView74_ ;
        this.textView75=textView75_ ;
        this.textView76=textView76_ ;
        this.textView77=textView77_ ;
        this.textView78=textView78_ ;
        this.textView79=textView79_ ;
        this.textView80=textView80_ ;
        this.textView81=textView81_ ;
        this.textView82=textView82_ ;
        this.textView83=textView83_ ;
        this.textView84=textView84_ ;
        this.textView85=textView85_ ;
        this.textView86=textView86_ ;
        this.textView87=textView87_ ;
        this.textView88=textView88_ ;
        this.textView89=textView89_ ;
        this.textView90=textView90_ ;
        this.textView91=textView91_ ;
        this.textView92=textView92_ ;
        this.textView93=textView93_ ;
        this.textView94=textView94_ ;
        this.textView95=textView95_ ;
        this.textView96=textView96_ ;
        this.textView97=textView97_ ;
        this.textView98=textView98_ ;
        this.textView99=textView99_ ;
        this.textView100=textView100_ ;
        this.textView101=textView101_ ;
        this.textView102=textView102_ ;
        this.textView103=textView103_ ;
        this.textView104=textView104_ ;
        this.textView105=textView105_ ;
        this.textView106=textView106_ ;
        // tvCity takes textView107_. As with tvLocate, only its name marks it out from the
        // numbered TextView fields around it.
        this.tvCity=textView107_ ;
        this.textView108=textView108_ ;
        this.textView109=textView109_ ;
        this.textView110=textView110_ ;
        this.textView111=textView111_ ;
        this.textView112=textView112_ ;
        this.textView113=textView113_ ;
        // textView114 closes the second TextView run. searchImage right after it marks the start
        // of the last group, which runs from textView116 to textView155.
        this.textView114=textView114_ ;
        this.searchImage=imageView115_ ;
        this.textView116=textView116_ ;
        this.textView117=textView117_ ;
        // These three weather labels are the only descriptively named fields in the last TextView
        // group. Their arguments are fixed by position right after textView116_ and textView117_.
        this.tvWeatherReportTime=textView118_ ;
        this.tvWeatherTemperature=textView119_ ;
        this.tvWeatherCondition=textView120_ ;
        this.textView121=textView121_ ;
        this.textView122=textView122_ ;
        this.textView123=textView123_ ;
        this.textView124=textView124_ ;
        this.textView125=textView125_ ;
        this.textView126=textView126_ ;
        this.textView127=textView127_ ;
        this.textView128=textView128_ ;
        this.textView129=textView129_ ;
        this.textView130=textView130_ ;
        this.textView131=textView131_ ;
        this.textView132=textView132_ ;
        this.textView133=textView133_ ;
        this.textView134=textView134_ ;
        this.textView135=textView135_ ;
        this.textView136=textView136_ ;
        this.textView137=textView137_ ;
        this.textView138=textView138_ ;
        this.textView139=textView139_ ;
        this.textView140=textView140_ ;
        this.textView141=textView141_ ;
        this.textView142=textView142_ ;
        this.textView143=textView143_ ;
        this.textView144=textView144_ ;
        this.textView145=textView145_ ;
        this.textView146=textView146_ ;
        this.textView147=textView147_ ;
        this.textView148=textView148_ ;
        this.textView149=textView149_ ;
        this.textView150=textView150_ ;
        this.textView151=textView151_ ;
        this.textView152=textView152_ ;
        this.textView153=textView153_ ;
        this.textView154=textView154_ ;
        // textView155_ is the last argument. A view added to or removed from the layout needs a
        // field, a constructor slot and an assignment changed together here.
        this.textView155=textView155_ ;
    }
}
