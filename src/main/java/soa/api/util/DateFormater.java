package soa.api.util;

import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Permite manejar formatos mas habituales de fechas<br>
 * Formato "dd/MM/yyyy"<br>
 * Formato "dd/MM/yyyy HH:mm:ss"<br>
 */
public class DateFormater
{

	/**
	 * Formatos internacionales de fechas
	 */
	public static final String MK_FECHA = "dd/MM/yyyy";

	public static final String MK_FECHA_CORTA = "ddMMyyyyHHmmssSS";

	public static final String MK_FECHA_USA_CORTA = "yyyyMMdd";

	public static final String MK_FECHA_SIN_SEP = "ddMMyyyyHHmmss";

	public static final String MK_HORA = "HHmmss";

	public static final String MK_FECHA_USA = "yyyyMMddHHmmss";

	public static final String MK_FECHA_GUIONES = "dd-MM-yyyy";

	public static final String MK_FECHA_COMPLETA = "dd/MM/yyyy HH:mm:ss";

	public static final String MK_FECHA_HSQL = "dd-MM-yyyy HH:mm:ss";

	public static final String MK_FECHA_ORACLE1 = "yyyy-MM-dd HH:mm:ss";

	public static final String MK_FECHA_ORACLE2 = "dd-MMM-yyyy";

	public static final String MK_MES = "MM";
	
	public static final String MK_DIA = "dd";

	public static final String MK_ANIO = "yyyy";

	public static final String MK_FECHA_SAVVION_CHAR_255 = "dd-MM-yyyy HH:mm";

	public static final String MK_FECHA_VOILAPP = "yyyy-MM-dd HH:mm:ss";
	
	public static final String MK_FECHA_VOILAPP_DAY = "yyyy-MM-dd";
	
	public static final String MK_FECHA_VOILAPP_REDIS = "yyyy-MM-dd_HH-mm";

	public static final String MK_FECHA_VOILAPP_DAY_REDIS = "yyyy-MM-dd";

	public static final String MK_FECHA_VOILAPP_DAY_AND_HOUR_REDIS = "yyyy-MM-dd_HH";
	
	/**
	 * Comprueba si la fecha que se pasa es correcta en el formato específico
	 * @param fechaString Fecha a comprobar. Ha de estar en el formato "dd/MM/yyyy"
	 * @return Boolean Verdadero si la fecha tiene un formato correcto
	 */
	public static boolean comprobar(String fechaString) {
		return comprobar(fechaString, false);
	}
	
	
	/**
	 * Comprueba si la fecha que se pasa es correcta en el formato específico
	 * @param fechaString Fecha a comprobar. Ha de estar en el formato "dd/MM/yyyy" / "dd-MM-yyyy"
	 * @param forceAfterNow Determina si la fecha ha de ser posterior a la actual
	 * @return Boolean Verdadero si la fecha tiene un formato correcto
	 */
	public static boolean comprobar(String fechaString, boolean forceAfterNow) {
		
		Date fechaActual = new Date();
		
		// A null argument throws NullPointerException here; an empty string returns false. Length
		// is tested before trimming, so an all-blank string passes this check and fails on the
		// size test below.
		if (fechaString.length() > 0) {
			
			// Quitar espacios
			String str = fechaString.trim(); 
			boolean bIsValid = true;
			
				
			int size = str.length();
			// Accepted trimmed lengths are 8 to 26; the two ranges together are just 8..26.
			// Shortest form "d/m/yyyy" is 8 characters.
			if ((size > 7 && size < 11) || (size >= 11 && size < 27)) {
				// Comprobar D
				if (str.charAt(0) > '0' && str.charAt(0) <= '9' && (str.charAt(1) == '-' || str.charAt(1) == '/')){
					// The character tests only check shape per digit, not calendar validity, so
					// "31/2/2020" is accepted here; isLogical does the day-per-month check.
					String dday = str.substring(0,1);
					// Comprobar M
					if (str.charAt(2) > '0' && str.charAt(2) <= '9' && (str.charAt(3) == '-' || str.charAt(3) == '/')){
						String mmonth = str.substring(2,3);
						// Comprobar AAAA
						if ((size >= 8) && (str.charAt(4) == '1' || str.charAt(4) == '2') && (str.charAt(5) >= '0' && str.charAt(5) <= '9')
							&& (str.charAt(6) >= '0' && str.charAt(6) <= '9') && (str.charAt(7) >= '0' && str.charAt(7) <= '9')){
							// Length exactly 8 means a date with no time, which gets the default
							// hour 9:00 below.
							if (size != 8){
								// Comprobar HH.mm
								int i = str.indexOf(' ');
								// The time must be separated by a space right after the year; any
								// other position rejects the string, so "1/2/2020T10:00" fails.
								if (i == 8){
									String yyear = str.substring(4, 8);
									// Comprobar espacios
									while (str.charAt(i) == ' '){
										i++;
									}
									String hhora = str.substring(i);
									int size2 = hhora.length();
									// Comprobar horas
									if (size2 == 4 || size2 == 5){
										if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '9' && hhora.charAt(1) == ':'){
											String hour = hhora.substring(0, 1);
											// Minutes tens digit is limited to 0-5, so 60 and
											// above are rejected.
											if ((hhora.charAt(2) >= '0' && hhora.charAt(2) <= '5') && (hhora.charAt(3) >= '0' && hhora.charAt(3) <= '9') && size2 == 4){
												String minuto = hhora.substring(2, 4);
												// The input is rebuilt with '/' separators so that
												// both "-" and "/" forms reach the later parse in
												// one shape, e.g. "1-2-2020 9:30" becomes "1/2/2020
												// 9:30".
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hour + ':' + minuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '2' && hhora.charAt(1) >= '0' && hhora.charAt(1) <= '9' && hhora.charAt(2) == ':' && !(hhora.charAt(0) == '2' && hhora.charAt(1) > '3')){
											String hhour = hhora.substring(0, 2);
											if ((hhora.charAt(3) >= '0' && hhora.charAt(3) <= '5') && size2 == 5 && (hhora.charAt(4) >= '0' && hhora.charAt(4) <= '9')){
												String mminuto = hhora.substring(3, 5);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hhour + ':' + mminuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else {
											bIsValid = false;
										}
									} else {
										bIsValid = false;
									}
									// No encaja
								} else {
									bIsValid = false;
								}
							} else {
								String yyear = str.substring(4, 8);
								// Ponemos hora por defecto
								str = dday + '/' + mmonth + '/' + yyear + " 9:00";
								System.out.println(str);
							}
						} else {
							bIsValid = false;
						}
						// Comprobar MM
					} else if ((str.charAt(2) == '0' || str.charAt(2) == '1') && (str.charAt(3) >= '0' && str.charAt(3) <= '9') && (str.charAt(4) == '-' || str.charAt(4) == '/') && 
							   (((str.charAt(2) == '1') && (str.charAt(3) < '3')) || (((str.charAt(2) == '0' && str.charAt(3) <= '9') && !(str.charAt(2) == '0' && str.charAt(3) == '0')))) ){
						String mmonth = str.substring(2,4);
						// Comprobar AAAA
						if ((size >= 9) && (str.charAt(5) == '1' || str.charAt(5) == '2') && (str.charAt(6) >= '0' && str.charAt(6) <= '9') 
							&& (str.charAt(7) >= '0' && str.charAt(7) <= '9') && (str.charAt(8) >= '0' && str.charAt(8) <= '9')){
							if (size != 9){
								// Comprobar HH.mm
								int i = str.indexOf(' ');
								if (i == 9){
									String yyear = str.substring(5, 9);
									while (str.charAt(i) == ' '){
										i++;
									}
									String hhora = str.substring(i);
									int size2 = hhora.length();
									// Comprobar horas
									if (size2 == 4 || size2 == 5){
										if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '9' && hhora.charAt(1) == ':'){
											String hour = hhora.substring(0, 1);
											if ((hhora.charAt(2) >= '0' && hhora.charAt(2) <= '5') && (hhora.charAt(3) >= '0' && hhora.charAt(3) <= '9') && size2 == 4){
												String minuto = hhora.substring(2, 4);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hour + ':' + minuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '2' && hhora.charAt(1) >= '0' && hhora.charAt(1) <= '9' && hhora.charAt(2) == ':' && !(hhora.charAt(0) == '2' && hhora.charAt(1) > '3')) {
											String hhour = hhora.substring(0, 2);
											if ((hhora.charAt(3) >= '0' && hhora.charAt(3) <= '5') && size2 == 5 && (hhora.charAt(4) >= '0' && hhora.charAt(4) <= '9')){
												String mminuto = hhora.substring(3, 5);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hhour + ':' + mminuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else {
											bIsValid = false;
										}
									} else {
										bIsValid = false;
									}
									// No encaja
								} else {
									bIsValid = false;
								}
							} else {
								String yyear = str.substring(5, 9);
								// Ponemos hora por defecto
								str = dday + '/' + mmonth + '/' + yyear + " 9:00";
								System.out.println(str);
							}
						} else {
							bIsValid = false;
						}
					} else {
						bIsValid = false;
					}
					// Comprobar DD
				} else if ((str.charAt(0) >= '0' && str.charAt(0) < '4') && (str.charAt(1) >= '0' && str.charAt(1) <= '9') && (str.charAt(2) == '-' || str.charAt(2) == '/') && 
						   !((str.charAt(0) == '3') && (str.charAt(1) > '1')) && !((str.charAt(0) == '0') && (str.charAt(1) == '0'))) {
					String dday = str.substring(0,2);
					// Comprobar M
					if (str.charAt(3) > '0' && str.charAt(3) <= '9' && (str.charAt(4) == '-' || str.charAt(4) == '/')){
						String mmonth = str.substring(3,4);
						// Comprobar AAAA
						if ((size >= 9) && (str.charAt(5) == '1' || str.charAt(5) == '2') && (str.charAt(6) >= '0' && str.charAt(6) <= '9') && (str.charAt(7) >= '0' && str.charAt(7) <= '9') && (str.charAt(8) >= '0' && str.charAt(8) <= '9')){
							if (size != 9){
								// Comprobar HH.mm
								int i = str.indexOf(' ');
								if (i == 9){
									String yyear = str.substring(5, 9);
									while (str.charAt(i) == ' '){
										i++;
									}
									String hhora = str.substring(i);
									int size2 = hhora.length();
									// Comprobar horas
									if (size2 == 4 || size2 == 5){
										if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '9' && hhora.charAt(1) == ':'){
											String hour = hhora.substring(0, 1);
											if ((hhora.charAt(2) >= '0' && hhora.charAt(2) <= '5') && (hhora.charAt(3) >= '0' && hhora.charAt(3) <= '9') && size2 == 4){
												String minuto = hhora.substring(2, 4);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hour + ':' + minuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '2' && hhora.charAt(1) >= '0' && hhora.charAt(1) <= '9' && hhora.charAt(2) == ':' && !(hhora.charAt(0) == '2' && hhora.charAt(1) > '3')) {
											String hhour = hhora.substring(0, 2);
											if ((hhora.charAt(3) >= '0' && hhora.charAt(3) <= '5') && size2 == 5 && (hhora.charAt(4) >= '0' && hhora.charAt(4) <= '9')){
												String mminuto = hhora.substring(3, 5);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hhour + ':' + mminuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else {
											bIsValid = false;
										}
									} else {
										bIsValid = false;
									}
									// No encaja
								} else {
									bIsValid = false;
								}
							} else {
								String yyear = str.substring(5, 9);
								// Ponemos hora por defecto
								str = dday + '/' + mmonth + '/' + yyear + " 9:00";
								System.out.println(str);
							}
						} else {
							bIsValid = false;
						}
						// Comprobar MM
					} else if ((str.charAt(3) == '0' || str.charAt(3) == '1') && (str.charAt(4) >= '0' && str.charAt(4) <= '9') && (str.charAt(5) == '-' || str.charAt(5) == '/') && 
							   (((str.charAt(3) == '1') && (str.charAt(4) < '3')) || (((str.charAt(3) == '0') && (str.charAt(4) <= '9')) && !((str.charAt(3) == '0') && (str.charAt(4) == '0'))))) {
						String mmonth = str.substring(3, 5);
						// Comprobar AAAA
						if ((size >= 10) && (str.charAt(6) == '1' || str.charAt(6) == '2') && (str.charAt(7) >= '0' && str.charAt(7) <= '9') 
							&& (str.charAt(8) >= '0' && str.charAt(8) <= '9') && (str.charAt(9) >= '0' && str.charAt(9) <= '9')){
							if (size != 10){
								// Comprobar HH.mm
								int i = str.indexOf(' ');
								if (i == 10){
									String yyear = str.substring(6, 10);
									while (str.charAt(i) == ' '){
										i++;
									}
									String hhora = str.substring(i);
									int size2 = hhora.length();
									// Comprobar horas
									if (size2 == 4 || size2 == 5){
										if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '9' && hhora.charAt(1) == ':'){
											String hour = hhora.substring(0, 1);
											if ((hhora.charAt(2) >= '0' && hhora.charAt(2) <= '5') && (hhora.charAt(3) >= '0' && hhora.charAt(3) <= '9') && size2 == 4){
												String minuto = hhora.substring(2, 4);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hour + ':' + minuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else if (hhora.charAt(0) >= '0' && hhora.charAt(0) <= '2' && hhora.charAt(1) >= '0' && hhora.charAt(1) <= '9' && hhora.charAt(2) == ':' && !(hhora.charAt(0) == '2' && hhora.charAt(1) > '3')) {
											String hhour = hhora.substring(0, 2);
											if ((hhora.charAt(3) >= '0' && hhora.charAt(3) <= '5') && size2 == 5 && (hhora.charAt(4) >= '0' && hhora.charAt(4) <= '9')){
												String mminuto = hhora.substring(3, 5);
												str = dday + '/' + mmonth + '/' + yyear + ' ' + hhour + ':' + mminuto;
												System.out.println(str);
											} else {
												bIsValid = false;
											}
										} else {
											bIsValid = false;
										}
									} else {
										bIsValid = false;
									}
									// No encaja
								} else {
									bIsValid = false;
								}
							} else {
								String yyear = str.substring(6, 10);
								// Ponemos hora por defecto
								str = dday + '/' + mmonth + '/' + yyear + " 9:00";
								System.out.println(str);
							}
						} else {
							bIsValid = false;
						}
					} else {
						bIsValid = false;
					}
				} else {
					bIsValid = false;
				}
			} else {
				bIsValid = false;
			}
			// Without forceAfterNow the result reflects only the shape checks above; the date is
			// never parsed.
			if (forceAfterNow) {
				// Comprobar que sea posterior a la actual
				DateFormat formateador = DateFormat.getInstance();
				if (bIsValid) {
					try {
						// Only a strictly later instant counts; a time equal to fechaActual is
						// rejected. fechaActual is taken at entry, before the checks run.
						if (formateador.parse(str).after(fechaActual)) {
							return true;
						}
						bIsValid = false;
						System.out.println("ATENCI\ufffdN: Fecha introducida anterior que la actual.");
					} catch (ParseException e) {
						// On a parse failure the after-now comparison cannot be made, so the
						// date is reported as not valid.
						bIsValid = false;
						System.out.println("Error de parse: " + e);
					}
				}
			}
				
				
			return bIsValid;
		}
		// Reached only for an empty input string.
		return false;
	}
	

	/**
	 * Comprueba si la fecha que se pasa es correcta en el formato "dd/MM/yyyy" o separada por guiones
	 * @param fechaString Fecha a comprobar
	 * @return Boolean Verdadero si la fecha tiene un formato correcto
	 */
	public static boolean comprobarFecha(String fechaString) {
		boolean bFechaValida = false;
		try {
			// Strings shorter than 10 characters are rejected, so single-digit day or month forms
			// such as "1/2/2020" never pass here.
			if (fechaString.length()<10) {
				return false;
			}
			SimpleDateFormat formatoFecha = new SimpleDateFormat(MK_FECHA, Locale
					.getDefault());
			// The parser is not lenient, so out-of-range values like "32/13/2020" are rejected;
			// trailing text after a match is still ignored.
			formatoFecha.setLenient(false);
			formatoFecha.parse(fechaString);
			bFechaValida = true;
		} catch (ParseException e) {
			try {
				SimpleDateFormat formatoFecha = new SimpleDateFormat(
						MK_FECHA_GUIONES, Locale.getDefault());
				formatoFecha.setLenient(false);
				formatoFecha.parse(fechaString);
				bFechaValida = true;
			} catch (ParseException ee) {
				bFechaValida = false;
			}
		}
		return bFechaValida;
	}


	/**
	 * Comprueba la diferencia en horas entre dos fechas.
	 * @param fecha1 Date - Primera fecha para realizar la comparacion
	 * @param fecha2 Date - Segunda fecha para la comparacion
	 * @return int Número de horas de diferencia, teniendo en cuenta que son horas enteras<br>
	 * 		0 --> si no hay diferencia de horas<br>
	 * 		-1 --> si alguna fecha es null<br>
	 * 	>0 --> número de horas de diferencia
	 */
	public static final int diferenciaFechas(Date fecha1, Date fecha2) {
		// Returns the number of whole-hour boundaries between the two dates, after truncating both
		// to the hour; argument order does not matter. Example: 10:59 and 11:01 give 1, while
		// 10:01 and 10:59 give 0.
		Date fechaEntrada1;
		Date fechaEntrada2;
		new Date();
		if (fecha1 == null) {
			return -1;
		}
		if (fecha2 == null) {
			return -1;
		}
		// Ordenar los parametros de entrada
		if (fecha1.before(fecha2)) {
			fechaEntrada1 = fecha2;
			fechaEntrada2 = fecha1;
		} else {
			fechaEntrada1 = fecha1;
			fechaEntrada2 = fecha2;
		}
		// Recoger valores datos horas
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		// Asignar valores
		cal1.setTime(fechaEntrada1);
		cal2.setTime(fechaEntrada2);
		// Eliminar milisegundos, segundos y minutos
		cal1.set(Calendar.MINUTE, 0);
		cal2.set(Calendar.MINUTE, 0);
		cal1.set(Calendar.SECOND, 0);
		cal2.set(Calendar.SECOND, 0);
		cal1.set(Calendar.MILLISECOND, 0);
		cal2.set(Calendar.MILLISECOND, 0);
		// Comprobar si son iguales
		if (cal1.equals(cal2)) {
			return 0;
		}
		// Comprobar horas
		int num = 0;
		boolean isFin = false;
		// Bucle en el que se comprueba si las fechas son iguales o si
		// sobrepasa la segunda a la primera
		while (!isFin) {
			cal2.add(Calendar.HOUR, 1);
			// Aumentar en 1 hora
			num++;
			if (cal2.equals(cal1) || cal2.after(cal1)) {
				isFin = true;
			}
		}
		return num;
	}

	/**
	 * Convierte una cadena de texto en Date, dado un formato
	 * @param fecha Fecha a convertir
	 * @param formato Formato de la fecha a convertir
	 * @return Date Fecha convertida
	 */
	public static Date getFecha(String fecha, String formato) {
		Date d = null;
		if(fecha == null){
			return d;
		}
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat(formato);
			d = sdf.parse(fecha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
	
	/**
	 * Parses fecha as UTC, shifts it by the offset of timezoneSource, then formats it in
	 * timezoneDestino.
	 */
	public static String getFechaTimezone(String fecha, String formato, String timezoneSource, String timezoneDestino) {
		TimeZone tz = TimeZone.getTimeZone(timezoneSource);
		//Castear la fecha en UTC
		Calendar c = Calendar.getInstance();
		c.setTime(getFechaTimezone(fecha, formato, "UTC"));
	    // getOffset(long) takes epoch milliseconds; the offset is taken at the parsed date, so
	    // zones whose offset changes over time (such as daylight saving) use the right one.
	    c.add(Calendar.MILLISECOND, -(tz.getOffset(c.getTimeInMillis())));
		// If the parse above fails, setTime receives null and this method throws instead of
		// returning.
		return getFechaTimezone(new Date(c.getTimeInMillis()),formato, timezoneDestino);
	}
	
	/**
	 * con timezone
	 * Convierte una cadena de texto en Date, dado un formato
	 * @param fecha Fecha a convertir
	 * @param formato Formato de la fecha a convertir
	 * @param timezone Zona horaria de la fecha a convertir
	 * @return Date Fecha convertida
	 */
	public static Date getFechaTimezone(String fecha, String formato, String timezone) {
		// Returns null for null input or when the parse fails; the error is only printed.
		Date d = null;
		if(fecha == null){
			return d;
		}
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat(formato);
			// An unknown zone ID makes TimeZone.getTimeZone return GMT, not an error.
			sdf.setTimeZone(TimeZone.getTimeZone(timezone));
			d = sdf.parse(fecha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}


	/**
	 * Convierte una cadena de texto de un formato de fecha a otro
	 * @param fecha Fecha a convertir
	 * @param formato Formato de la fecha a convertir
	 * @param formatoNuevo Formato deseado para la fecha nueva
	 * @return String fecha convertida
	 */
	public static String getFecha(String fecha, String formato, String formatoNuevo) {
		Date d = null;
		String aux = "";
		// A null input returns an empty string, but a parse failure returns null, so callers must
		// handle both.
		if(fecha == null){
			return aux;
		}
		SimpleDateFormat sdf;
		SimpleDateFormat sdf2;
		try {
			sdf = new SimpleDateFormat(formato);
			sdf2 = new SimpleDateFormat(formatoNuevo);
			d = sdf.parse(fecha);
			
			// Builds "dd-MMM-yyyy" with fixed English month abbreviations, so the output does not
			// depend on the default locale, e.g. "05-MAR-2021".
			if(formatoNuevo.equals(MK_FECHA_ORACLE2)){
				// Goes through MK_FECHA so that substring(0,2) is the day and substring(6,10) the
				// year of "dd/MM/yyyy".
				aux = getFecha(fecha, formato, MK_FECHA);
				StringBuffer sb = new StringBuffer(aux.substring(0,2)).append("-");
				String mes = null;
				GregorianCalendar calendario = new GregorianCalendar();
				calendario.setTime(d);
				switch (calendario.get(Calendar.MONTH))
				{
				case 0:
					mes = "JAN";
					break;
				case 1:
					mes = "FEB";
					break;
				case 2:
					mes = "MAR";
					break;
				case 3:
					mes = "APR";
					break;
				case 4:
					mes = "MAY";
					break;
				case 5:
					mes = "JUN";
					break;
				case 6:
					mes = "JUL";
					break;
				case 7:
					mes = "AUG";
					break;
				case 8:
					mes = "SEP";
					break;
				case 9:
					mes = "OCT";
					break;
				case 10:
					mes = "NOV";
					break;
				case 11:
					mes = "DEC";
					break;
				}
				return sb.append(mes).append("-").append(aux.substring(6,10)).toString();
			}
			
			return sdf2.format(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	/**
	 * Convierte un objeto Date a String con formato "dd/MM/yyyy"
	 * @param fecha Fecha a convertir
	 * @return String fecha convertida
	 */
	public static String getFecha(Date fecha) {
		if(fecha == null){
			return "";
		}
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat(MK_FECHA, Locale.getDefault());
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(fecha);
	}
	
	/**
	 * Convierte un objeto Date a String con un formato de fecha determinado
	 * @param fecha Fecha a convertir
	 * @param formato Formato deseado para la fecha a convertir
	 * @return String fecha convertida
	 */
	public static String getFecha(Date fecha, String formato) {
		if(fecha == null){
			return "";
		}
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat(formato, Locale.getDefault());
		sdf.setTimeZone(TimeZone.getDefault());
		return sdf.format(fecha);
	}
	
	public static String getFechaTimezone(Date fecha, String formato, String timezone) {
		if(fecha == null){
			return "";
		}
		SimpleDateFormat sdf;
		sdf = new SimpleDateFormat(formato, Locale.getDefault());
		sdf.setTimeZone(TimeZone.getTimeZone(timezone));
		return sdf.format(fecha);
	}

	/**
	 * Obtiene una fecha en formato corto: "ddMMyyyyHHmmssSS"
	 * @param fecha Fecha a convertir
	 * @return String fecha convertida
	 */
	public static String getFechaCorta(Date fecha) {
		try {
			// Locale.FRENCH has no visible effect here, since the pattern contains only numeric
			// fields.
			SimpleDateFormat formato = new SimpleDateFormat(MK_FECHA_CORTA, Locale.FRENCH);
			formato.setTimeZone(TimeZone.getDefault());
			return formato.format(fecha);
		} catch (Exception ex) {
			// A null fecha makes format throw, and then fecha.toString() in this handler throws
			// NullPointerException out of the method.
			System.out.println("Obteniendo fecha corta de [" + fecha.toString() + "][" + ex.getMessage() + "]");

		}
		return null;
	}

	/**
	 * Obtiene una fecha en formato corto: "ddMMyyyyHHmmss"
	 * @param fecha Fecha a convertir
	 * @return String fecha convertida
	 */
	public static String getFechaSinSeparador(Date fecha) {
		try {
			SimpleDateFormat formato = new SimpleDateFormat(MK_FECHA_SIN_SEP, Locale.getDefault());
			formato.setTimeZone(TimeZone.getDefault());
			return formato.format(fecha);
		} catch (Exception ex) {
			System.out.println("Obteniendo fecha sin separador de [" + fecha.toString() + "][" + ex.getMessage() + "]");

		}
		return null;
	}

	/**
	 * Obtiene una fecha en el formato: "HHmmss"
	 * @param fecha Fecha a convertir
	 * @return String fecha convertida
	 */
	public static String geTiempoSinSeparador(Date fecha) {
		try {
			SimpleDateFormat formato = new SimpleDateFormat(MK_HORA, Locale.getDefault());
			formato.setTimeZone(TimeZone.getDefault());
			return formato.format(fecha);
		} catch (Exception ex) {
			System.out.println("Obteniendo tiempo sin separador de [" + fecha.toString() + "][" + ex.getMessage() + "]");

		}
		return null;
	}

	/**
	 * Devuelve la hora en formato hh:mm
	 * @param fecha Fecha de donde obtener la hora
	 * @return String con la hora en formato "hh:mm"
	 */
	public static String getTiempo(Date fecha) {
		// java.sql.Time.toString() gives "HH:mm:ss" in the default time zone; the first 5
		// characters keep "HH:mm" in 24-hour form.
		Time t = new Time(fecha.getTime());
		return t.toString().substring(0, 5);
	}

	
	/**
	 * Comprueba si la cadena de fecha es posible que sea una fecha. Solo comprueba el dia, mes y año, no las horas
	 * @param fechaString Cadena a comprobar
	 * @param delim Separador de dd y mm
	 * @return boolean Verdadero si el valor es correcto
	 */
	public static boolean isLogical(String fechaString, String delim) {
		// Needs at least three numeric tokens as day, month, year; a non-numeric token throws
		// NumberFormatException. Only the day is checked against the real month length, including
		// leap years.
		StringTokenizer st = new StringTokenizer(fechaString, delim);
		if (st.countTokens() < 3) {
			return false;
		}
		int dia = Integer.parseInt(st.nextToken());
		// Calendar months are 0-based, so "02" becomes 1 (February).
		int mes = Integer.parseInt(st.nextToken()) - 1;
		int ano = Integer.parseInt(st.nextToken());
		Calendar cl = GregorianCalendar.getInstance();
		cl.set(Calendar.YEAR, ano);
		// getActualMaximum(MONTH) is 11 for Gregorian years, so only mes 0 to 11 (months 1 to 12)
		// reach set(MONTH).
		if (mes < 0 || cl.getActualMaximum(Calendar.MONTH) < mes) {
			return false;
		}
		cl.set(Calendar.MONTH, mes);
		// Example: "29/02/2021" fails because February 2021 has 28 days, while "29/02/2020"
		// passes.
		if (cl.getActualMaximum(Calendar.DATE) < dia) {
			return false;
		}
		return true;
	}

	/**
	 * Convierte un String a Date
	 * @param fecha Fecha a convertir
	 * @return Date fecha convertida
	 */
	public static Date setFecha(String fecha) {
		Date d = null;
		SimpleDateFormat sdf;
		try {
			// Tries "dd/MM/yyyy" first and falls back to "dd-MM-yyyy"; returns null if both fail.
			sdf = new SimpleDateFormat(MK_FECHA, Locale.getDefault());
			d = sdf.parse(fecha);
		} catch (Exception ee) {
			try {
				sdf = new SimpleDateFormat(MK_FECHA_GUIONES, Locale.getDefault());
				d = sdf.parse(fecha);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return d;
	}

	/**
	 * Convierte un String a Date
	 * @param fecha Fecha a convertir
	 * @param formato Formato del String de entrada
	 * @return Date fecha convertida
	 */
	public static Date setFecha(String fecha, String formato) {
		Date d = null;
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat(formato, Locale.getDefault());
			d = sdf.parse(fecha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Convierte un String en formato corto: "ddMMyyyyHHmmssSS" a Date
	 * @param fecha Fecha a convertir
	 * @return Date fecha convertida
	 */
	public static Date setFechaCorta(String fecha) {
		Date d = null;
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat(MK_FECHA_CORTA, Locale.getDefault());
			d = sdf.parse(fecha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
	/**
	 * Convierte un String en formato corto: "ddMMyyyyHHmmss" a Date
	 * @param fecha Fecha a convertir
	 * @return Date fecha convertida
	 */
	public static Date setFechaSinSeparador(String fecha) {
		Date d = null;
		SimpleDateFormat sdf;
		try {
			sdf = new SimpleDateFormat(MK_FECHA_SIN_SEP, Locale.getDefault());
			d = sdf.parse(fecha);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Convierte un Date en un String para poder utilizarlo como query a una base de datos<br>
	 * Nota: Usa la funcion TO_DATE de Oracle<br>
	 * @param v Fecha a convertir
	 * @return String fecha convertida
	 */
	public static final String sql(Date v) {
		if (v == null) {
			return null;
		}
        // java.sql.Date and Time toString use the default time zone, giving "yyyy-MM-dd" and
        // "HH:mm:ss" to match the TO_DATE mask.
        java.sql.Date d = new java.sql.Date(v.getTime());
        Time t = new Time(v.getTime());
        return "TO_DATE('" + d.toString() + " " + t.toString() +
                     "','YYYY-MM-DD HH24:MI:SS')";
    }

	/**
     * Obtener la cadena de fecha para usarla en consultas
     * pero poniendo la hora a 00:00:00
     * @param value Fecha a convertir
     * @return String fecha convertida
     */
	public static final String sqlSinHora(Date value) {
		if (value == null) {
			return null;
		}
		java.sql.Date d = new java.sql.Date(value.getTime());
		// The literal keeps a space after "00:00:00" before the closing quote, so the value passed
		// to TO_DATE ends in a trailing space.
		return "TO_DATE('" + d.toString() + " " + "00:00:00 "+
	     "','YYYY-MM-DD HH24:MI:SS')";
	}
}
