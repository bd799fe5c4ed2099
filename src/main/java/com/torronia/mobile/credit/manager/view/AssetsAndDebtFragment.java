/*
 * Shows an assets-and-debt screen with four tabs (permanent assets, debt detail, receivable
 * accounts, stock detail), each reachable from a text radio button and an icon radio button.
 * Building the view finds the eight buttons, routes all their clicks to onClick, takes the child
 * fragment manager and creates the permanent-assets page. Each onResume checks the
 * permanent-assets pair and swaps that page into the content container. A click checks both
 * buttons of its tab, creates that tab's page on first use, then swaps it in.
 */
package com.torronia.mobile.credit.manager.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.torronia.mobile.credit.manager.activity.R;

/**
 * 资产负债界面Fragment
 *
 */
public class AssetsAndDebtFragment extends Fragment implements View.OnClickListener{
    /**
     * Inflated root; initView looks up every button through it, so it must be set first.
     */
    private View mviewRoot;
    private RadioButton mrbPermanentAssets;
    private RadioButton mrbDebtDetail;
    private RadioButton mrbReceivableAccount;
    private RadioButton mrbStockDetail;

    /**
     * Icon counterparts of the four label buttons; each pair maps to the same tab in onClick.
     */
    private RadioButton mrbPermanentAssetsIcon;
    private RadioButton mrbDebtDetailIcon;
    private RadioButton mrbReceivableAccountIcon;
    private RadioButton mrbStockDetailIcon;

    /**
     * Child manager plus one cached page per tab; the caches keep a page's instance across tab
     * switches.
     */
    private FragmentManager mFragmentManager;
    private PermanentAssetsFragment mfragPermanentAssets;
    private DebtDetailFragment mfragDebtDetail;
    private ReceivableAccountFragment mfragReceivableAccount;
    private StockDetailFragment mfragStockDetail;

    public AssetsAndDebtFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the framework attaches the returned view itself.
        mviewRoot = inflater.inflate(R.layout.fragment_assets_debt, null);

        initView();
        // Runs after initView but does not touch the views; it only prepares the manager and the
        // default page.
        initData();

        return mviewRoot;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mrbPermanentAssets = (RadioButton) mviewRoot.findViewById(R.id.rb_permanent_assets);
        mrbDebtDetail = (RadioButton) mviewRoot.findViewById(R.id.rb_debt_detail);
        mrbReceivableAccount = (RadioButton) mviewRoot.findViewById(R.id.rb_receivable_account);
        mrbStockDetail = (RadioButton) mviewRoot.findViewById(R.id.rb_stock_detail);
        mrbPermanentAssetsIcon = (RadioButton) mviewRoot.findViewById(R.id.rb_icon_permanent_assets);
        mrbDebtDetailIcon = (RadioButton) mviewRoot.findViewById(R.id.rb_icon_debt_detail);
        mrbReceivableAccountIcon = (RadioButton) mviewRoot.findViewById(R.id.rb_icon_receivable_account);
        mrbStockDetailIcon = (RadioButton) mviewRoot.findViewById(R.id.rb_icon_stock_detail);

        // One listener for all eight buttons; onClick tells them apart by view id.
        mrbPermanentAssets.setOnClickListener(this);
        mrbDebtDetail.setOnClickListener(this);
        mrbReceivableAccount.setOnClickListener(this);
        mrbStockDetail.setOnClickListener(this);
        mrbPermanentAssetsIcon.setOnClickListener(this);
        mrbDebtDetailIcon.setOnClickListener(this);
        mrbReceivableAccountIcon.setOnClickListener(this);
        mrbStockDetailIcon.setOnClickListener(this);
    }

    /** 初始化数据*/
    private void initData() {
        // Transactions go through this fragment's own child manager.
        mFragmentManager = getChildFragmentManager();

        // Created here, unlike the other pages, because onResume opens it without a null check.
        mfragPermanentAssets = new PermanentAssetsFragment();
    }
    /**
     * fragment 替换设置 
     * @param fargment
     */
    private void openFragment(Fragment fargment) {
        FragmentTransaction tFragmentTransaction = mFragmentManager.beginTransaction();
        // Replace drops whichever page currently sits in the container, so only one tab's page is
        // attached at a time.
        tFragmentTransaction.replace(R.id.fram_assets_debt_content, fargment);
        // Commit schedules the transaction rather than running it at once.
        tFragmentTransaction.commit();
    }

    /**
     * onResume, 按钮默认为固定资产
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the screen to permanent assets, even if another tab was showing
        // before.
        initRadioButton();
    }
    /**
     * 初始化Radiobutton
     */
    private void initRadioButton() {
        // The buttons are guarded here, but openFragment still needs mFragmentManager from
        // onCreateView.
        if (mrbPermanentAssets != null) {
            mrbPermanentAssets.setChecked(true);
        }
        if (mrbPermanentAssetsIcon != null) {
            mrbPermanentAssetsIcon.setChecked(true);
        }
        openFragment(mfragPermanentAssets);
    }


    @Override
    public void onClick(View v) {
        // Label and icon ids fall through to the same case, e.g. a tap on either stock button
        // opens the stock page.
        switch (v.getId()) {
            case R.id.rb_permanent_assets:
            case R.id.rb_icon_permanent_assets:
                // Built only on first selection; later clicks reuse the same instance.
                if (mfragPermanentAssets == null) {
                    mfragPermanentAssets = new PermanentAssetsFragment();
                }
                // Both buttons are checked so the label row and the icon row show the same tab.
                mrbPermanentAssets.setChecked(true);
                mrbPermanentAssetsIcon.setChecked(true);
                openFragment(mfragPermanentAssets);
                break;
            case R.id.rb_debt_detail:
            case R.id.rb_icon_debt_detail:
                if (mfragDebtDetail == null) {
                    mfragDebtDetail = new DebtDetailFragment();
                }
                mrbDebtDetail.setChecked(true);
                mrbDebtDetailIcon.setChecked(true);
                openFragment(mfragDebtDetail);
                break;
            case R.id.rb_receivable_account:
            case R.id.rb_icon_receivable_account:
                if (mfragReceivableAccount == null) {
                    mfragReceivableAccount = new ReceivableAccountFragment();
                }
                mrbReceivableAccount.setChecked(true);
                mrbReceivableAccountIcon.setChecked(true);
                openFragment(mfragReceivableAccount);
                break;
            case R.id.rb_stock_detail:
            case R.id.rb_icon_stock_detail:
                if (mfragStockDetail == null) {
                    mfragStockDetail = new StockDetailFragment();
                }
                mrbStockDetail.setChecked(true);
                mrbStockDetailIcon.setChecked(true);
                openFragment(mfragStockDetail);
                break;
            default:
                break;
        }
    }

}
