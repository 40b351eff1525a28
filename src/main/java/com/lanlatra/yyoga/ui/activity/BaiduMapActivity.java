/*
 * Shows a Baidu map centred on one fixed coordinate at zoom 18, with a draggable marker that uses
 * the app launcher icon. The base activity is given factories for its presenter and model, and
 * this activity acts as the view. initView must run before the pause, resume and destroy
 * overrides, since they pass each lifecycle event on to the map view it stores.
 */
package com.lanlatra.yyoga.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.base.BaseActivity;
import com.lanlatra.yyoga.mvp.model.BaiduMapModel;
import com.lanlatra.yyoga.mvp.presenter.BaiduMapPresenter;
import com.lanlatra.yyoga.mvp.view.BaiduMapView;

import common.android.util.ui.ActivityUtils;

public class BaiduMapActivity extends BaseActivity<BaiduMapPresenter, BaiduMapView, BaiduMapModel> implements BaiduMapView {

    /**
     * Assigned in initView; the lifecycle overrides dereference it without a null check.
     */
    private MapView mapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidumap;
    }

    @Override
    public BaiduMapPresenter createPresenter() {
        return new BaiduMapPresenter();
    }

    @Override
    public BaiduMapModel createModel() {
        return new BaiduMapModel();
    }

    @Override
    public BaiduMapView getView() {
        return this;
    }

    /**
     * The status bar and navigation bar colour setters exist only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.bmapView);
        BaiduMap map = mapView.getMap();

        //设置点
        LatLng point = new LatLng(29.806651, 121.606983);
        //设置地图状态
        MapStatus mapStatus = new MapStatus.Builder().target(point).zoom(18).build();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher, null));
        // The z-index orders this marker against other overlays (higher draws on top), and
        // draggable lets the user move it.
        OverlayOptions itemOverLayOption = new MarkerOptions().position(point).icon(bitmap).zIndex(9).draggable(true);
        Marker marker = (Marker) map.addOverlay(itemOverLayOption);
        // The status is applied after the marker is added, so the camera opens on the marker's
        // position.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        map.setMyLocationEnabled(true);
    }

    @Override
    protected void initData() {
        ActivityUtils.init(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the activity lifecycle to the map view so its rendering stops and resumes with
        // the screen.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
}
