/*
 * Hosts two child pages, guarantee analysis and mortgage analysis, in one content area. It
 * switches between them with two pairs of radio buttons, a text button and an icon button for each
 * side. All four buttons share one click handler, which checks both buttons of the chosen side and
 * replaces the content through the child fragment manager. Each time the fragment resumes it
 * returns to the guarantee side.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.torronia.mobile.credit.manager.activity.R;

/**
 * 保证、抵押分析
 */
public class GuaranteeMortgageFragment extends Fragment implements View.OnClickListener{
    
    /**
     * Child fragment manager, set in initData; onCreateView runs before onResume in the lifecycle,
     * so it is set by the time resetRadioButton opens a page.
     */
    private FragmentManager mFragmentManager;
    private RadioButton mrbGuaranteeAnalyze,mrbMortgageAnalyze,mrbGuaranteeAnalyzeIcon,mrbMortgageAnalyzeIcon;
    private View mviewRoot;
    private Context mContext;
    /**
     * 保证分析
     */
    private GuaranteeAnalyzeFragment mfrmGuarantee;
    /**
     * 抵押分析
     */
    private MortgageAnalyzeFragment mfrmMortgage;
    
    

    public GuaranteeMortgageFragment(Context tContext) {
        mContext=tContext;
    }
    
    /**
     * Used by the system when it re-creates the fragment; the context is then taken from the activity.
     */
    public GuaranteeMortgageFragment() {
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mviewRoot=inflater.inflate(R.layout.fragment_guar_mort, null);
        initial();
        initData();
        return mviewRoot;
    }

    private void initial(){
        mrbGuaranteeAnalyze=(RadioButton) mviewRoot.findViewById(R.id.rb_guar_analyze);
        mrbMortgageAnalyze=(RadioButton) mviewRoot.findViewById(R.id.rb_mort_analyze);
        
        mrbGuaranteeAnalyzeIcon=(RadioButton) mviewRoot.findViewById(R.id.rb_icon_guar_analyze);
        mrbMortgageAnalyzeIcon=(RadioButton) mviewRoot.findViewById(R.id.rb_icon_mort_analyze);
        
        mrbGuaranteeAnalyze.setOnClickListener(this);
        mrbMortgageAnalyze.setOnClickListener(this);
        
        mrbGuaranteeAnalyzeIcon.setOnClickListener(this);
        mrbMortgageAnalyzeIcon.setOnClickListener(this);
    }
    
    private void initData() {
        mFragmentManager=getChildFragmentManager();
        if(mContext==null){
            mContext=getActivity();
        }
        // The guarantee page is made up front because onResume opens it; the mortgage page is made
        // only on its first click.
        mfrmGuarantee=new GuaranteeAnalyzeFragment(mContext);
        
    }
    
    /**
     * 替换内容区域显示的fragment
     */
    private void openFragment(Fragment tfragment){
        FragmentTransaction ft=mFragmentManager.beginTransaction();
        // replace removes whatever page the content frame holds, so only one analysis page is
        // attached at a time.
        ft.replace(R.id.fram_guar_mort_content, tfragment);
        ft.commit();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        resetRadioButton();
    }
    /**
     * 刷新 radiobutton
     */
    private void resetRadioButton() {
        if(mrbGuaranteeAnalyze!=null){
            mrbGuaranteeAnalyze.setChecked(true);
        }
        if(mrbGuaranteeAnalyzeIcon!=null){
            mrbGuaranteeAnalyzeIcon.setChecked(true);
        }
        // Runs on every resume, so coming back to this screen shows the guarantee page even if the
        // mortgage page was showing before.
        openFragment(mfrmGuarantee);
    }
    
    @Override
    public void onClick(View v) {
        // Either button of a pair checks both, keeping the text row and the icon row on the same
        // side; a page, once made, is reused on later clicks.
        switch (v.getId()) {
        case R.id.rb_icon_guar_analyze:
        case R.id.rb_guar_analyze:
            if(mfrmGuarantee==null){
                mfrmGuarantee=new GuaranteeAnalyzeFragment(mContext);
            }
            mrbGuaranteeAnalyze.setChecked(true);
            mrbGuaranteeAnalyzeIcon.setChecked(true);
            openFragment(mfrmGuarantee);
            break;

        case R.id.rb_icon_mort_analyze:
        case R.id.rb_mort_analyze:
            if(mfrmMortgage==null){
                mfrmMortgage=new MortgageAnalyzeFragment(mContext);
            }
            mrbMortgageAnalyze.setChecked(true);
            mrbMortgageAnalyzeIcon.setChecked(true);
            openFragment(mfrmMortgage);
            break;

        default:
            break;
        }
        
    }
}
