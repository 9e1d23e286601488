/*
 * Draws a line chart of the fuel prices in MainActivity.oilPriceList, with one line per fuel type
 * across the months. Each resume clears the lists, locks the chart, then runs generateValues,
 * generateData and resetViewport in that order. generateValues fills the per-fuel lists and the
 * interleaved pPrice and sets the point and line counts. generateData reads pPrice by stride to
 * build the lines and month labels. resetViewport sizes the x range from numberOfPoints. The chart
 * view is looked up in onActivityCreated, which must run before onResume.
 */
package com.daltedor.fuelprices;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.fuelprices.Model.OilPrice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

public class chartFragment  extends Fragment {

        private LineChartView chart;
        /**
         * Starts at 3 but is set to maxNumberOfLines whenever data is loaded.
         */
        private int numberOfLines = 3;
        /**
         * Four prices per month, and also the stride between months in pPrice.
         */
        private int maxNumberOfLines = 4;
        private int numberOfPoints = 0;
        private boolean pointsHaveDifferentColor;
        List<String> months=new ArrayList<>();
        List<Float> pSuper=new ArrayList<>();
        List<Float> pSpecial=new ArrayList<>();
        List<Float> pPlus=new ArrayList<>();
        List<Float> pDizel=new ArrayList<>();
        /**
         * Interleaved prices: month j's super, special, plus and diesel sit at indices 4j to 4j+3.
         */
        List<Float> pPrice=new ArrayList<>();

        private ValueShape shape = ValueShape.CIRCLE;


        /**
         * Android needs a public no-argument constructor to recreate the fragment.
         */
        public chartFragment() {

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            Log.d("www", "onAttachFragment: ####2121");
            return  inflater.inflate(R.layout.fragment_chart, container, false);

        }
        @Override
        public void onActivityCreated( Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            chart = getActivity().findViewById(R.id.chart);

        }

        @Override
        public void onResume() {
            super.onResume();
            // generateValues appends to pPrice without clearing it, so this clear stops pPrice
            // from growing on every resume.
            pPrice.clear();
            months.clear();
            pDizel.clear();
            pPlus.clear();
            pSpecial.clear();
            pSuper.clear();
            // Disable interaction with chart
            chart.setInteractive(false);

            // Disable zoom
            chart.setZoomEnabled(false);

            chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
            // Turned off so the chart keeps the viewport set by resetViewport instead of fitting
            // itself to the data.
            chart.setViewportCalculationEnabled(false);
            generateValues();




            generateData();
            resetViewport();

        }
        @Override
        public void onAttachFragment(Fragment childFragment) {
            super.onAttachFragment(childFragment);
            Log.d("www", "onAttachFragment: ####");

        }

        private void resetViewport() {
            // Fix viewport height range to (1,4) and width to the number of points
            final Viewport v = new Viewport(chart.getMaximumViewport());
            v.bottom = 1;
            v.top = 4;
            v.left = 0;
            // With 6 months, right is 5, so the x range runs over points 0 to 5. The y range stays
            // fixed at 1 to 4, so prices outside it are cut off.
            v.right = numberOfPoints - 1;
            chart.setMaximumViewport(v);
            chart.setCurrentViewport(v);
        }



    /**
     * Does nothing when MainActivity.oilPriceList is null, and then the counts keep their earlier
     * values.
     */
    private void generateValues() {
            if(MainActivity.oilPriceList!=null) {
                months.clear();
                pSuper.clear();
                pSpecial.clear();
                pPlus.clear();
                pDizel.clear();
                for (OilPrice op : MainActivity.oilPriceList) {
                    // The label language is fixed at generation time, so a language change shows
                    // only after the next resume.
                    months.add(((MainActivity)getActivity()).isLangEn()?op.getEn_Month():op.getMonth());
                    // Float.parseFloat throws on null or non-numeric price text, which stops the
                    // whole chart build.
                    pSuper.add(Float.parseFloat(op.getpSuper()));
                    pSpecial.add(Float.parseFloat(op.getpSpecial()));
                    pPlus.add(Float.parseFloat(op.getIplus()));
                    pDizel.add(Float.parseFloat(op.getDizel()));
                    Log.d("weee", "generateValues: ##@@");
                }
                // All five lists are reversed alike, so index i still refers to one month. The
                // list's last entry becomes x = 0; for example, [Mar, Feb, Jan] becomes [Jan, Feb,
                // Mar].
                Collections.reverse(months);
                Collections.reverse(pSuper);
                Collections.reverse(pSpecial);
                Collections.reverse(pPlus);
                Collections.reverse(pDizel);
                Log.d("weee", "generateValues: ##@@"+months.size());

            // The point count follows the loaded data; with no data it stays 0.
            numberOfPoints=months.size();
            numberOfLines=maxNumberOfLines;

            // For months A and B this gives [superA, specialA, plusA, dizelA, superB, ...], the
            // layout that generateData indexes.
            for (int i = 0; i <months.size() ; i++) {
                pPrice.add(pSuper.get(i));
                pPrice.add(pSpecial.get(i));
                pPrice.add(pPlus.get(i));
                pPrice.add(pDizel.get(i));
                Log.d("qq", pSuper.get(i)+"--"+pSpecial.get(i));
            }
            if (pPrice.size() > 5) Log.d("sss", pPrice.get(0)+"--"+pPrice.get(5));
            }



    }

        private void generateData() {

            Log.d("qwq", "generateData: "+numberOfLines);
            Log.d("qwq", "numberOfPoints: "+numberOfPoints);
            List<Line> lines = new ArrayList<Line>();
            // Pass i adds the line of every month's i-th price (super, special, plus, diesel),
            // coloured ChartUtils.COLORS[i], so numberOfLines must not exceed the COLORS length.
            for (int i = 0; i < numberOfLines; ++i) {

                List<PointValue> values = new ArrayList<PointValue>();
                for (int j = 0; j < numberOfPoints; ++j) {

                    // For j = 2 and i = 1 with 4 lines, the index is 9, which is month 2's special
                    // price. This holds only while numberOfLines equals the stride of 4 used to
                    // fill pPrice.
                    values.add(new PointValue(j, pPrice.get(j * numberOfLines + i)));

                }


                Line line = new Line(values);
                line.setColor(ChartUtils.COLORS[i]);
                line.setShape(shape);
                line.setCubic(false);
                line.setFilled(false);
                line.setHasLabels(false);
                line.setHasLabelsOnlyForSelected(false);
                line.setHasLines(true);
                line.setHasPoints(true);

                if (pointsHaveDifferentColor){
                    line.setPointColor(ChartUtils.COLORS[(i + 1) % ChartUtils.COLORS.length]);
                }
                lines.add(line);
            }

            LineChartData data = new LineChartData(lines);

            Axis axisX = new Axis();
            Axis axisY = new Axis().setHasLines(true);

            axisX.setName(getActivity().getString(R.string.chart_month_label));
            axisY.setName(getActivity().getString(R.string.chart_label));

            List<AxisValue> mAxisValues = new ArrayList<>();
            for (int i = 0; i < months.size(); i++) {
                Log.d("assd", "wewer: "+months.size());
                // Label i sits at x = i, the same x given to month i's points, so each label lines
                // up under its points.
                mAxisValues.add(new AxisValue(i).setLabel(months.get(i)));
            }
           data.setAxisXBottom(axisX.setValues(mAxisValues).setHasLines(true));
           data.setAxisYLeft(axisY);
            data.setBaseValue(Float.NEGATIVE_INFINITY);
            chart.setLineChartData(data);

        }


    }
