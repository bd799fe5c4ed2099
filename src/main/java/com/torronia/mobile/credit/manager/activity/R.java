package com.torronia.mobile.credit.manager.activity;

public final class R {
	public static final class anim {
		public static final int push_left_in=0x7f040000;
		public static final int push_left_out=0x7f040001;
		public static final int push_right_in=0x7f040002;
		public static final int push_right_out=0x7f040003;
	}
	public static final class array {
		//业务类型数组
		public static final int array_business_type=0x7f060000;
	}
	public static final class attr {
		/**
		 * 圆环最大进度
		 */
		public static final int max = 0x7f010005;
		public static final int maxLine=0x7f01000a;

		/**
		 * 圆环风格
		 */
		public static final int style = 0x7f010007;
		/**
		 * 圆环中心文字是否显示
		 */
		public static final int textIsDisplayable = 0x7f010006;
		/**
		 * 圆环色
		 */
		public static final int roundColor = 0x7f010000;
		/**
		 * 圆环进度色
		 */
		public static final int roundProgressColor = 0x7f010001;
		/**
		 * 圆环宽度
		 */
		public static final int roundWidth = 0x7f010002;
		/**
		 * 圆环中心文字颜色
		 */
		public static final int textColor = 0x7f010003;
		/**
		 * 圆环中心文字大小
		 */
		public static final int textSize = 0x7f010004;
		public static final int textcolor=0x7f010009;
		public static final int textsize=0x7f010008;
		public static final int text=0x7f01000b;
	}
	public static final class color {
		/**
		 * 基本
		 */
		public static final int standard=0x7f070000;
		/**
		 * 透明色
		 */
		public static final int transparent = 0x7f070001;
		/**
		 * 浅灰色
		 */
		public static final int light_gray = 0x7f070002;

		public static final int pink = 0x7f070003;

		public static final int lightpink = 0x7f070004;

		/**
		 * 暗红色
		 */
		public static final int marroon = 0x7f070005;
		/**
		 * 白色
		 */
		public static final int white = 0x7f070006;

		public static final int peachpuff = 0x7f070007;
		/**
		 * 金色
		 */
		public static final int gold = 0x7f070008;

		/**
		 * 象牙白
		 */
		public static final int ivory = 0x7f070009;

		public static final int lightyellow=0x7f07000a;

		public static final int yellow=0x7f07000b;

		public static final int snow=0x7f07000c;

		public static final int floralwhite=0x7f07000d;

		public static final int lemonchiffon=0x7f07000e;

		public static final int cornsilk=0x7f07000f;

		public static final int seaShell=0x7f070010;
		public static final int lavenderblush=0x7f070011;

		public static final int papayawhip=0x7f070012;

		public static final int blanchedalmond=0x7f070013;

		public static final int mistyrose=0x7f070014;
		public static final int bisque=0x7f070015;

		public static final int moccasin=0x7f070016;

		public static final int navajowhite=0x7f070017;
		
		public static final int orange=0x7f070018;
		public static final int lightsalmon=0x7f070019;
		/**
		 * 暗橙黄色
		 */
		public static final int darkorange=0x7f07001a;
		public static final int coral=0x7f07001b;

		public static final int hotpink=0x7f07001c;

		public static final int ghostwhite=0x7f07001d;
		public static final int mintcream=0x7f07001e;
		public static final int whitesmoke=0x7f07001f;
		public static final int beige=0x7f070020;

		public static final int wheat=0x7f070021;
		public static final int sandybrown=0x7f070022;

		public static final int tomato=0x7f070023;
		public static final int orangered=0x7f070024;
		public static final int deeppink=0x7f070025;
		public static final int fuchsia=0x7f070026;
		public static final int magenta=0x7f070027;
		public static final int red=0x7f070028;
		public static final int oldlace=0x7f070029;
		public static final int lightgoldenrodyellow=0x7f07002a;
		public static final int linen=0x7f07002b;
		public static final int antiquewhite=0x7f07002c;
		public static final int salmon=0x7f07002d;

		public static final int azure=0x7f07002e;

		public static final int palevioletred=0x7f07002f;

		public static final int goldenrod=0x7f070030;

		public static final int orchid=0x7f070031;

		public static final int thistle=0x7f070032;

		public static final int lightgray=0x7f070033;

		public static final int lightgrey=0x7f070034;

		public static final int tan=0x7f070035;

		public static final int chocolate=0x7f070036;

		public static final int peru=0x7f070037;

		public static final int indianred=0x7f070038;

		public static final int mediumvioletred=0x7f070039;

		public static final int silver=0x7f07003a;

		public static final int darkkhaki=0x7f07003b;

		public static final int rosybrown=0x7f07003c;

		public static final int mediumorchid=0x7f07003d;

		public static final int darkgoldenrod=0x7f07003e;

		public static final int firebrick=0x7f07003f;

		public static final int powderblue=0x7f070040;

		public static final int lightsteelblue=0x7f070041;

		public static final int paleturquoise=0x7f070042;

		public static final int lightblue=0x7f070043;
		/**
		 * 绿黄色
		 */
		public static final int greenyellow=0x7f070044;

		public static final int darkgray=0x7f070045;

		public static final int darkgrey=0x7f070046;

		public static final int brown=0x7f070047;
		/**
		 * 黄土赭色
		 */
		public static final int sienna=0x7f070048;

		public static final int darkorchid=0x7f070049;
		/**
		 * 浅绿色
		 */
		public static final int palegreen=0x7f07004a;

		public static final int darkviolet=0x7f07004b;

		public static final int mediumpurple=0x7f07004c;
		/**
		 * 天蓝色
		 */
		public static final int skyblue=0x7f07004d;

		public static final int gray=0x7f07004e;

		public static final int grey=0x7f07004f;
		/**
		 * 橄榄色
		 */
		public static final int olive=0x7f070050;

		public static final int purple=0x7f070051;

		public static final int maroon=0x7f070052;

		public static final int aquamarine=0x7f070053;

		public static final int chartreuse=0x7f070054;

		public static final int lawngreen=0x7f070055;

		public static final int mediumslateblue=0x7f070056;

		public static final int darkcyan=0x7f070057;

		public static final int teal=0x7f070058;

		public static final int green=0x7f070059;

		public static final int darkgreen=0x7f07005a;
		/**
		 * 蓝色
		 */
		public static final int blue=0x7f07005b;

		public static final int mediumblue=0x7f07005c;

		public static final int darkblue=0x7f07005d;

		public static final int lightslategray=0x7f07005e;

		public static final int lightslategrey=0x7f07005f;
		/**
		 * 板岩灰色
		 */
		public static final int slategray=0x7f070060;

		public static final int slategrey=0x7f070061;

		public static final int olivedrab=0x7f070062;

		public static final int slateblue=0x7f070063;

		public static final int dimgray=0x7f070064;

		public static final int dimgrey=0x7f070065;

		public static final int mediumaquamarine=0x7f070066;

		public static final int cornflowerblue=0x7f070067;

		public static final int cadetblue=0x7f070068;

		public static final int darkolivegreen=0x7f070069;

		public static final int indigo=0x7f07006a;

		public static final int mediumturquoise=0x7f07006b;

		public static final int darkslateblue=0x7f07006c;

		public static final int steelblue=0x7f07006d;
		/**
		 * 皇家蓝
		 */
		public static final int royalblue=0x7f07006e;

		public static final int turquoise=0x7f07006f;

		public static final int mediumseagreen=0x7f070070;

		public static final int limegreen=0x7f070071;

		public static final int midnightblue=0x7f070072;

		public static final int aqua=0x7f070073;

		public static final int cyan=0x7f070074;

		public static final int springgreen=0x7f070075;
		/**
		 * 酸橙色
		 */
		public static final int lime=0x7f070076;

		public static final int mediumspringgreen=0x7f070077;
		/**
		 * 深松石绿
		 */
		public static final int darkturquoise=0x7f070078;

		public static final int deepskyblue=0x7f070079;

		public static final int navy=0x7f07007a;
		/**
		 * 全黑
		 */
		public static final int black=0x7f07007b;

		public static final int darkslategray=0x7f07007c;

		public static final int darkslategrey=0x7f07007d;

		public static final int seagreen=0x7f07007e;

		public static final int forestgreen=0x7f07007f;

		public static final int lightseagreen=0x7f070080;

		public static final int dodgerblue=0x7f070081;

		public static final int honeydew=0x7f070082;

		public static final int aliceblue=0x7f070083;

		public static final int khaki=0x7f070084;
		public static final int lightcoral=0x7f070085;

		public static final int palegoldenrod=0x7f070086;
		public static final int violet=0x7f070087;

		public static final int darksalmon=0x7f070088;
		public static final int lightgreen=0x7f070089;
		public static final int darkseagreen=0x7f07008a;
		public static final int saddlebrown=0x7f07008b;
		public static final int darkmagenta=0x7f07008c;
		public static final int darkred=0x7f07008d;
		public static final int blueviolet=0x7f07008e;
		public static final int lightskyblue=0x7f07008f;

		public static final int lavender=0x7f070090;

		public static final int lightcyan=0x7f070091;
		/**
		 * 黄麻色
		 */
		public static final int burlywood=0x7f070092;

		public static final int crimson=0x7f070093;

		public static final int plum=0x7f070094;

		public static final int gainsboro=0x7f070095;

		public static final int bg_nav_title_divider=0x7f070096;

		public static final int body_font_color_normal=0x7f070097;

		public static final int title_font_color_normal=0x7f070098;

		public static final int color_main_background=0x7f070099;
		/**
		 * 边框底色
		 */
		public static final int base_color=0x7f07009a;
		/**
		 * 背景色
		 */
		public static final int bg_color=0x7f07009b;
		/**
		 * 进度框的底部的颜色
		 */
		public static final int bar_color=0x7f07009c;
		/**
		 * 征信报告复选框文本的颜色
		 */
		public static final int text_credit_cbox=0x7f07009d;
		/**
		 * 征信报告按钮文本的颜色
		 */
		public static final int text_credit_btn=0x7f07009e;
		/**
		 * 筛选出来的item的正常的颜色
		 */
		public static final int spinner_item_normal_color=0x7f07009f;
		
		/**
		 * 筛选出来的item的选中的颜色
		 */
		public static final int spinner_item_selected_color=0x7f0700a0;
		/**
		 * 基本的线条的颜色
		 */
		public static final int line_default_color=0x7f0700a1;
		/**
		 * 基本的Left的tv的颜色
		 */
		public static final int color_tv_basicinfo_left=0x7f0700a2;
		/**
		 * 基本的Right的tv的颜色
		 */
		public static final int color_tv_basicinfo_right=0x7f0700a3;
		/**
		 * 意向的小标题的颜色
		 */
		public static final int color_intent_small_titl=0x7f0700a4;
		/**
		 * 意向的蓝色背景
		 */
		public static final int color_intent_bg_blue=0x7f0700a5;
		
		/**
		 * 征信报告顶部的颜色
		 */
		public static final int bground_pink_credit_query=0x7f0700a6;
		public static final int bground_blue_credit_query=0x7f0700a7;
		//分割线
		public static final int credit_divide_line=0x7f0700a8;
		public static final int color_tv_familyinfo_font=0x7f0700a9;
		//按钮的颜色
		public static final int color_btn_familyinfo_font=0x7f0700aa;
		public static final int color_lv_selected=0x7f0700ab;

		//表头
		public static final int color_image_data_table_head=0x7f0700ac;
		public static final int color_image_data_line_choosen=0x7f0700ad;
		public static final int color_sign_hint=0x7f0700ae;
		//导航
		public static final int color_nav_main_changed=0x7f0700af;
		//tablerow的
		public static final int color_tablerow_bg=0x7f0700b0;//item的背景颜色
		public static final int separatorLine=0x7f0700b1;// 分割线
		
		//数据采集的head部分的背景的颜色
		public static final int color_data_collection_header_bg=0x7f0700b2;
		public static final int color_nav_sub_title=0x7f0700b3;
	}

	public static final class dimen {
		//文本的长和宽度最小值
		public static final int text_view_long_default_width = 0x7f080000;
		public static final int text_view_short_default_width = 0x7f080001;
		public static final int edit_text_long_default_width =0x7f080002;
		public static final int edit_text_middle_width = 0x7f080003;
		public static final int edit_text_middle_conclus_width = 0x7f080004;
		public static final int edit_text_short_default_width =0x7f080005;
		public static final int edit_text_default_height =0x7f080006;
		public static final int edit_text_middle_height = 0x7f080007;
		
		//按钮的默认的长度
		public static final int btn_long_default_width = 0x7f080008;
		public static final int btn_middle_default_width = 0x7f08000a;
		public static final int btn_short_default_width = 0x7f080009;
		
		public static final int icon_btn_heigth_default  = 0x7f080018 ;
		
		/**
		 * 左侧边距
		 */
		public static final int edit_text_margin_left = 0x7f08000c;
		/**
		 * 编辑框距离上一个底部距离
		 */
		public static final int edit_text_margin_top = 0x7f08000b;
		/**
		 * btn的左右边距
		 */
		public static final int btn_margin_x = 0x7f08000e;
		/**
		 * btn的距离顶部的距离
		 */
		public static final int btn_margin_top = 0x7f08000d;
		/**
		 * 默认的padding值
		 */
		public static final int text_default_padding = 0x7f08000f;
		/**
		 * 按钮的高度
		 */
		public static final int button_height = 0x7f080010;
		/**
		 * 底部的tab的字体大小
		 */
		public static final int bottom_tab_font_size = 0x7f080011;
		
		/**
		 * 底部的tab向上padding
		 */
		public static final int bottom_tab_padding_up=0x7f080012;
		/**
		 * 底部的tab向下padding
		 */
		public static final int bottom_tab_padding_below=0x7f080013;
		/**
		 * 底部的tab的drawable的padding
		 */
		public static final int bottom_tab_padding_drawable=0x7f080014;
		
		
		//left的边距，及其的大小
		public static final int left_nav_title_height=0x7f080015;
		public static final int left_nav_title_width=0x7f080016;
		public static final int right_title_paddingLeft=0x7f080017;
		
		//左右上下边距
		/**
		 * 左侧的边距
		 */
		public static final int magin_left_size=0x7f080019;
		/**
		 * 上部的边距
		 */
		public static final int magin_top_size=0x7f08001a;
		/**
		 * 右侧的边距
		 */
		public static final int magin_right_size=0x7f08001b;
		/**
		 * 下侧的边距
		 */
		public static final int magin_bottom_size=0x7f08001c;
		/**
		 * 标题上部的边距
		 */
		public static final int title_magin_top=0x7f08001d;
		/**
		 * 标题底部的边距
		 */
		public static final int title_magin_bottom=0x7f08001e;
		
		//tv的padding
		/**
		 * 上边距
		 */
		public static final int tv_padding_top_nomal=0x7f08001f;
		/**
		 * 下边距
		 */
		public static final int tv_padding_bottom_nomal=0x7f080020;
		
		//导航页面的左边距尺寸
		public static final int btn_nav_btn_margin_left=0x7f080021;
		/**
		 * 商户信息的左边距
		 */
		public static final int nav_market_layout_margin_left=0x7f080022;
		/**
		 * 实地核实的左边距
		 */
		public static final int nav_survey_layout_margin_left=0x7f080023;
		/**
		 * 任务分配的左边距
		 */
		public static final int nav_task_layout_margin_left=0x7f080024;
		/**
		 * 数据采集的左边距
		 */
		public static final int nav_data_acquisit_layout_margin_left=0x7f080028;
		/**
		 * 年检年审
		 */
		public static final int nav_annual_inspection_layout_margin_left=0x7f080029;
		/**
		 * spinner的高度
		 */
		public static final int height_surveyspot_spinner=0x7f08002a;
		/**
		 * edittext的宽度
		 */
		public static final int  edittext_cash_stream_analysia_width_size=0x7f08002c;
		/**
		 * edittext的高度
		 */
		public static final int edittext_cash_stream_analysia_height_size=0x7f08002b;
		/**
		 * 表格的默认的文本的大小
		 */
		public static final int table_default_textsize=0x7f08002d;
		
		public static final int nav_market_layout_margin_left2=0x7f08002e;
		public static final int nav_market_layout_margin_left3=0x7f08002f;
		
		//个人征信查询相关
		public static final int credit_query_tv_left_width=0x7f080027;
		
		/**
		 * 标题的上边距
		 */
		public static final int detail_tv_title_margin_top=0x7f080026;
		/**
		 * 内容的上边距
		 */
		public static final int detail_tv_content_margin_top=0x7f080025;
	}
}
