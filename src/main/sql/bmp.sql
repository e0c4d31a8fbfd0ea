-- The bundled parts catalog (src/main/assets/bmp.sqlite), made with
--   rm -f src/main/assets/bmp.sqlite && sqlite3 src/main/assets/bmp.sqlite < src/main/sql/bmp.sql
-- Tables exactly as Room creates them (AppDatabase_Impl.createAllTables); Build starts empty.
CREATE TABLE IF NOT EXISTS `Build` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `json` TEXT);
CREATE TABLE IF NOT EXISTS `Processor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `cores` TEXT, `socket` TEXT, `integratedGraphics` TEXT, `series` TEXT, `tdp` TEXT, `coreSpeed` TEXT, `boostSpeed` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Motherboard` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `socket` TEXT, `Form_Factor` TEXT, `RAM_Slots` TEXT, `Max_RAM` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `GraphicsCard` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `gpu` TEXT, `memory` TEXT, `tdp` TEXT, `coreSpeed` TEXT, `boostSpeed` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Ram` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `kit` TEXT, `speed` TEXT, `latency` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Storage` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `capacity` TEXT, `type` TEXT, `Form_Factor` TEXT, `Interface` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Psu` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `Form_Factor` TEXT, `rating` TEXT, `wattage` TEXT, `modular` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Case` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `Form_Factor` TEXT, `Side_Panel` TEXT, `hddBay` TEXT, `dvdBay` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Monitor` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `Size` TEXT, `resolution` TEXT, `Refresh_Rate` TEXT, `panel` TEXT, `Response_Time` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `CpuCooler` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `fanSpeed` TEXT, `noiseLevel` TEXT, `size` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `CaseFan` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `size` TEXT, `fanSpeed` TEXT, `noiseLevel` TEXT, `airflow` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Keyboard` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `connection` TEXT, `type` TEXT, `backlit` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `Mouse` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `price` REAL NOT NULL, `brand` TEXT, `connection` TEXT, `tracking` TEXT, `maxDpi` TEXT, PRIMARY KEY(`id`));

-- Images: android.resource URIs of the app's own placeholders, so they load offline.
INSERT INTO Processor VALUES
 (1, 'AMD Ryzen 5 3600', 'android.resource://com.garberio.android/drawable/ic_chip', 199.99, 'AMD', '6-Core', 'AM4', 'None', 'Ryzen 5', '65 W', '3.6 GHz', '4.2 GHz'),
 (2, 'AMD Ryzen 7 5800X', 'android.resource://com.garberio.android/drawable/ic_chip', 449.99, 'AMD', '8-Core', 'AM4', 'None', 'Ryzen 7', '105 W', '3.8 GHz', '4.7 GHz'),
 (3, 'AMD Ryzen 5 3400G', 'android.resource://com.garberio.android/drawable/ic_chip', 144.99, 'AMD', '4-Core', 'AM4', 'Radeon Vega 11', 'Ryzen 5', '65 W', '3.7 GHz', '4.2 GHz'),
 (4, 'AMD Ryzen 5 2600', 'android.resource://com.garberio.android/drawable/ic_chip', 119.99, 'AMD', '6-Core', 'AM4', 'None', 'Ryzen 5', '65 W', '3.4 GHz', '3.9 GHz'),
 (5, 'AMD Ryzen 3 1200', 'android.resource://com.garberio.android/drawable/ic_chip', 64.99, 'AMD', '4-Core', 'AM4', 'None', 'Ryzen 3', '65 W', '3.1 GHz', '3.4 GHz'),
 (6, 'AMD Athlon 3000G', NULL, 0.0, 'AMD', '2-Core', 'AM4', 'Radeon Vega 3', 'Athlon', '35 W', '3.5 GHz', NULL),
 (7, 'Intel Core i5-9400F', 'android.resource://com.garberio.android/drawable/ic_chip', 149.99, 'Intel', '6-Core', 'LGA 1151', 'None', 'Core i5', '65 W', '2.9 GHz', '4.1 GHz'),
 (8, 'Intel Core i7-7700K', 'android.resource://com.garberio.android/drawable/ic_chip', 289.99, 'Intel', '4-Core', 'LGA 1151', 'Intel HD Graphics 630', 'Core i7', '91 W', '4.2 GHz', '4.5 GHz'),
 (9, 'Intel Core i5-10400', 'android.resource://com.garberio.android/drawable/ic_chip', 164.99, 'Intel', '6-Core', 'LGA 1200', 'Intel UHD Graphics 630', 'Core i5', '65 W', '2.9 GHz', '4.3 GHz'),
 (10, 'Intel Core i9-10900X', 'android.resource://com.garberio.android/drawable/ic_chip', 589.99, 'Intel', '10-Core', 'LGA 2066', 'None', 'Core i9', '165 W', '3.7 GHz', '4.5 GHz'),
 (11, 'AMD Ryzen Threadripper 2950X', 'android.resource://com.garberio.android/drawable/ic_chip', 699.99, 'AMD', '16-Core', 'TR4', 'None', 'Threadripper', '180 W', '3.5 GHz', '4.4 GHz'),
 (12, 'AMD Ryzen Threadripper 3960X', 'android.resource://com.garberio.android/drawable/ic_chip', 1399.99, 'AMD', '24-Core', 'sTRX4', 'None', 'Threadripper', '280 W', '3.8 GHz', '4.5 GHz');

INSERT INTO Motherboard VALUES
 (1, 'ASUS PRIME B450M-A', 'android.resource://com.garberio.android/drawable/ic_chip', 79.99, 'ASUS', 'AM4', 'Micro ATX', '4', '64 GB'),
 (2, 'MSI MPG X570 GAMING PLUS', 'android.resource://com.garberio.android/drawable/ic_chip', 169.99, 'MSI', 'AM4', 'ATX', '4', '128 GB'),
 (3, 'Gigabyte B550 AORUS ELITE', 'android.resource://com.garberio.android/drawable/ic_chip', 139.99, 'Gigabyte', 'AM4', 'ATX', '4', '128 GB'),
 (4, 'ASRock A320M-HDV', 'android.resource://com.garberio.android/drawable/ic_chip', 54.99, 'ASRock', 'AM4', 'Micro ATX', '2', '32 GB'),
 (5, 'MSI MAG Z390 TOMAHAWK', 'android.resource://com.garberio.android/drawable/ic_chip', 129.99, 'MSI', 'LGA1151', 'ATX', '4', '64 GB'),
 (6, 'ASUS PRIME H270-PLUS', 'android.resource://com.garberio.android/drawable/ic_chip', 99.99, 'ASUS', 'LGA1151', 'ATX', '4', '64 GB'),
 (7, 'ASUS TUF GAMING B460M-PLUS', 'android.resource://com.garberio.android/drawable/ic_chip', 109.99, 'ASUS', 'LGA1200', 'Micro ATX', '4', '128 GB'),
 (8, 'ASRock X299 Extreme4', 'android.resource://com.garberio.android/drawable/ic_chip', 239.99, 'ASRock', 'LGA2066', 'ATX', '8', '256 GB'),
 (9, 'Gigabyte X399 DESIGNARE EX', 'android.resource://com.garberio.android/drawable/ic_chip', 449.99, 'Gigabyte', 'TR4', 'ATX', '8', '128 GB'),
 (10, 'ASUS ROG Zenith II Extreme TRX40', 'android.resource://com.garberio.android/drawable/ic_chip', 849.99, 'ASUS', 'sTRX4', 'XL ATX', '8', '256 GB');

INSERT INTO GraphicsCard VALUES
 (1, 'EVGA GeForce GTX 1660 SUPER SC Ultra', 'android.resource://com.garberio.android/drawable/ic_chip', 229.99, 'EVGA', 'GeForce GTX 1660 SUPER', '6 GB', '125 W', '1.53 GHz', '1.83 GHz'),
 (2, 'MSI Radeon RX 5700 XT GAMING X', 'android.resource://com.garberio.android/drawable/ic_chip', 399.99, 'MSI', 'Radeon RX 5700 XT', '8 GB', '225 W', '1.73 GHz', '1.98 GHz'),
 (3, 'ASUS GeForce RTX 3070 DUAL', 'android.resource://com.garberio.android/drawable/ic_chip', 599.99, 'ASUS', 'GeForce RTX 3070', '8 GB', '220 W', '1.5 GHz', '1.76 GHz'),
 (4, 'Gigabyte GeForce GT 1030', 'android.resource://com.garberio.android/drawable/ic_chip', 84.99, 'Gigabyte', 'GeForce GT 1030', '2 GB', '30 W', '1.23 GHz', '1.47 GHz');

INSERT INTO Ram VALUES
 (1, 'Corsair Vengeance LPX 16 GB', 'android.resource://com.garberio.android/drawable/ic_chip', 69.99, 'Corsair', '2 x 8GB', 'DDR4-3200', '16'),
 (2, 'G.Skill Ripjaws V 32 GB', 'android.resource://com.garberio.android/drawable/ic_chip', 119.99, 'G.Skill', '2 x 16GB', 'DDR4-3600', '18'),
 (3, 'Kingston HyperX Fury 8 GB', 'android.resource://com.garberio.android/drawable/ic_chip', 39.99, 'Kingston', '1 x 8GB', 'DDR4-2666', '16');

INSERT INTO Storage VALUES
 (1, 'Samsung 860 Evo', 'android.resource://com.garberio.android/drawable/ic_hdd', 64.99, 'Samsung', '500 GB', 'SSD', '2.5"', 'SATA 6 Gb/s'),
 (2, 'Seagate Barracuda Compute', 'android.resource://com.garberio.android/drawable/ic_hdd', 54.99, 'Seagate', '2 TB', 'HDD', '3.5"', 'SATA 6 Gb/s'),
 (3, 'Western Digital Blue SN550', 'android.resource://com.garberio.android/drawable/ic_hdd', 99.99, 'Western Digital', '1 TB', 'SSD', 'M.2-2280', 'M.2 PCIe 3.0 X4'),
 (4, 'Crucial MX500', 'android.resource://com.garberio.android/drawable/ic_hdd', 89.99, 'Crucial', '1 TB', 'SSD', '2.5"', 'SATA 6 Gb/s');

INSERT INTO Psu VALUES
 (1, 'Corsair RM650x', 'android.resource://com.garberio.android/drawable/ic_chip', 109.99, 'Corsair', 'ATX', '80+ Gold', '650 W', 'Full'),
 (2, 'EVGA 500 W1', 'android.resource://com.garberio.android/drawable/ic_chip', 39.99, 'EVGA', 'ATX', '80+', '500 W', 'No'),
 (3, 'Seasonic FOCUS GX-750', 'android.resource://com.garberio.android/drawable/ic_chip', 129.99, 'Seasonic', 'ATX', '80+ Gold', '750 W', 'Full'),
 (4, 'Cooler Master MWE Bronze', 'android.resource://com.garberio.android/drawable/ic_chip', 59.99, 'Cooler Master', 'ATX', '80+ Bronze', '600 W', 'No'),
 (5, 'Corsair SF600', 'android.resource://com.garberio.android/drawable/ic_chip', 139.99, 'Corsair', 'SFX', '80+ Platinum', '600 W', 'Full');

INSERT INTO `Case` VALUES
 (1, 'NZXT H510', 'android.resource://com.garberio.android/drawable/ic_chip', 69.99, 'NZXT', 'ATX Mid Tower', 'Tempered Glass', '2', '0'),
 (2, 'Cooler Master MasterBox Q300L', 'android.resource://com.garberio.android/drawable/ic_chip', 39.99, 'Cooler Master', 'MicroATX Mini Tower', 'Acrylic', '1', '0'),
 (3, 'Fractal Design Meshify C', 'android.resource://com.garberio.android/drawable/ic_chip', 89.99, 'Fractal Design', 'ATX Mid Tower', 'Tempered Glass', '2', '0');

INSERT INTO Monitor VALUES
 (1, 'Acer SB220Q bi', 'android.resource://com.garberio.android/drawable/ic_monitor', 89.99, 'Acer', '21.5"', '1920 x 1080', '75 Hz', 'IPS', '4 ms'),
 (2, 'ASUS VG248QE', 'android.resource://com.garberio.android/drawable/ic_monitor', 179.99, 'ASUS', '24"', '1920 x 1080', '144 Hz', 'TN', '1 ms'),
 (3, 'LG 27GL83A-B UltraGear Gaming Monitor', 'android.resource://com.garberio.android/drawable/ic_monitor', 379.99, 'LG', '27"', '2560 x 1440', '144 Hz', 'IPS', '1 ms'),
 (4, 'Dell S2721DGF Gaming Monitor', 'android.resource://com.garberio.android/drawable/ic_monitor', 429.99, 'Dell', '27"', '2560 x 1440', '165 Hz', 'IPS', '1 ms');

INSERT INTO CpuCooler VALUES
 (1, 'Cooler Master Hyper 212 Black Edition', 'android.resource://com.garberio.android/drawable/ic_cpu_cooler', 34.99, 'Cooler Master', '650 - 2000 RPM', '26 dB', '120 mm'),
 (2, 'Noctua NH-D15', 'android.resource://com.garberio.android/drawable/ic_cpu_cooler', 89.99, 'Noctua', '300 - 1500 RPM', '24.6 dB', '140 mm'),
 (3, 'be quiet! Pure Rock 2', 'android.resource://com.garberio.android/drawable/ic_cpu_cooler', 39.99, 'be quiet!', '1500 RPM', '26.8 dB', '120 mm');

INSERT INTO CaseFan VALUES
 (1, 'Arctic P12 PWM', 'android.resource://com.garberio.android/drawable/ic_case_fan', 9.99, 'Arctic', '120 mm', '200 - 1800 RPM', '22.5 dB', '56.3 CFM'),
 (2, 'Noctua NF-A14 PWM', 'android.resource://com.garberio.android/drawable/ic_case_fan', 21.95, 'Noctua', '140 mm', '300 - 1500 RPM', '24.6 dB', '82.5 CFM'),
 (3, 'Corsair LL120 RGB', 'android.resource://com.garberio.android/drawable/ic_case_fan', 34.99, 'Corsair', '120 mm', '600 - 1500 RPM', '24.8 dB', '43.3 CFM');

INSERT INTO Keyboard VALUES
 (1, 'Logitech K120', 'android.resource://com.garberio.android/drawable/ic_keyboard', 14.99, 'Logitech', 'Wired', 'Membrane', 'None'),
 (2, 'Corsair K70 RGB MK.2', 'android.resource://com.garberio.android/drawable/ic_keyboard', 129.99, 'Corsair', 'Wired', 'Mechanical', 'RGB'),
 (3, 'Logitech G915 TKL', 'android.resource://com.garberio.android/drawable/ic_keyboard', 229.99, 'Logitech', 'Wireless', 'Mechanical', 'RGB');

INSERT INTO Mouse VALUES
 (1, 'Logitech G502 HERO', 'android.resource://com.garberio.android/drawable/ic_mouse', 49.99, 'Logitech', 'Wired', 'Optical', '16000'),
 (2, 'Razer DeathAdder Essential', 'android.resource://com.garberio.android/drawable/ic_mouse', 19.99, 'Razer', 'Wired', 'Optical', '6400'),
 (3, 'Logitech M510', 'android.resource://com.garberio.android/drawable/ic_mouse', 24.99, 'Logitech', 'Wireless', 'Laser', '1000');

PRAGMA user_version = 1;
